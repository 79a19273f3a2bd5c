package com.selriro.ewallet.event;

/**
 * EventBus event asking the registration Emirates ID page to show its keyboard. It carries no
 * data.
 */
public class ShowKeyboardEvent {
}
