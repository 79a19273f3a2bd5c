package com.selriro.ewallet.model.database;

//used only to create database
public class EmptyModel {

}
