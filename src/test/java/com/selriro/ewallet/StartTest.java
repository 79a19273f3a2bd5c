/*
 * Checks the first two screens of a cold start. Launching resolves the splash, five seconds of
 * looper time let it move on, and the activity it started must be the intro, showing the English
 * language label. Each screen is saved as a PNG under target with its texts printed, so the run
 * can be looked at afterwards.
 */
package com.selriro.ewallet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selriro.ewallet.view.authentication.intro.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import ae.uaewallet.android.R;

/**
 * Starts the app as the launcher would, with the backend stand-in running (BackendListener), and
 * saves each screen as target/start-*.png with its visible texts printed. It is also the README's
 * start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsTheSplashThenTheIntroLanguageChoice() throws Exception {
        Activity splash = Screens.launch();
        Screens.show("start-splash", splash);
        Screens.wait(Duration.ofSeconds(5));

        Activity intro = Screens.next(splash);
        assertTrue(intro instanceof IntroActivity);
        List<String> texts = Screens.show("start-intro", intro);
        // The label is looked up through the intro's own resources, so it matches the string the
        // screen would load.
        assertTrue(texts.toString(), texts.contains(intro.getString(R.string.description_english_language)));
    }
}
