/*
 * Implements the resolver on Android in three ways. Some methods start activities directly through
 * a shared context. Others post a bare message code to one of the Handlers the activity supplies,
 * and the handler decides what to do with it. The rest record an analytics event or do nothing.
 * Data a handler needs is written to static fields just before its message is posted, so the
 * handler side can read it when the message runs.
 */
package com.lantevik.pandainjungle;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.bugsense.trace.BugSenseHandler;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class ActionResolverAndroid implements ActionResolver {

    /**
     * Static, so every instance shares it and each new construction replaces it; all intents and
     * the package lookup go through it.
     */
    static PandaRunnerMain context;
    /**
     * Each Handler is passed in by the activity and only receives message codes from here, so the
     * real work runs in that handler's handleMessage on its own looper thread, not the caller's.
     */
    Handler handler, fbHandler, handlerAddRight, interstitialOnExitHandler,
            showglobalscoreHandler, showMobileCoreInterstitial,
            showStartAppInterstitial;
    /**
     * Codes sent for show and hide: 1 shows, 0 hides.
     */
    private final int SHOW_ADS = 1;
    private final int HIDE_ADS = 0;
    /**
     * Static and written just before the matching message is posted, so the handler that reads
     * them sees the latest value.
     */
    public static String ScoreFb, adComingPos;
    private String userName;
    private int userScore;
    Boolean Show = true;
    public static boolean mainMenuExitBool = false;

    public ActionResolverAndroid(PandaRunnerMain cont, Handler hand,
                                 Handler fbHand, Handler handlerRight,
                                 Handler interstitialOnExitHand,
                                 Handler globalScore,
                                 Handler mobileCoreInterstitialHand,
                                 Handler psShowInterstitial) {
        fbHandler = fbHand;
        context = cont;
        handler = hand;
        handlerAddRight = handlerRight;
        interstitialOnExitHandler = interstitialOnExitHand;
        showglobalscoreHandler = globalScore;
        showMobileCoreInterstitial = mobileCoreInterstitialHand;
        showStartAppInterstitial = psShowInterstitial;
    }

    @Override
    public void openGooglePlus() {

    }

    @Override
    public void openWhatsAppSharing() {
        // When the package lookup fails, the store page for the messaging app opens instead of a
        // share sheet.
        if (whatsappInstalledOrNot() == false) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id=com.whatsapp&hl=en")));
        } else {

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            String shareBody = "lets check out friends !! Challenge me and score more to beat me. \nDownload this app for free at"
                    + "https://play.google.com/store/apps/details?id=com.lantevik.pandainjungle";

            // Limiting the send intent to one package makes the chooser offer only that app.
            waIntent.setPackage("com.whatsapp");

            if (waIntent != null) {
                waIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                context.startActivity(Intent.createChooser(waIntent, "Share with"));
            }
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, so reaching the
     * next line means it is installed.
     */
    private boolean whatsappInstalledOrNot() {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getApplicationInfo("com.whatsapp", 0);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void openUri() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse(ApplicationConstant.MoreGameLink)));
    }

    @Override
    public void openUriRate() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse(ApplicationConstant.GooglePlayLink)));
    }

    @Override
    public void showStartAppInterstitial() {
        // The message carries only code 1 and no data.
        showStartAppInterstitial.sendEmptyMessage(1);
    }

    @Override
    public void callMobileCoreOnExit() {
        showMobileCoreInterstitial.sendEmptyMessage(1);
    }

    @Override
    public void showAdmobInterestialOnExit(boolean b, String adPos) {
        // Both statics are set before the message is posted so the exit-interstitial handler can
        // read them.
        mainMenuExitBool = b;
        adComingPos = adPos;
        interstitialOnExitHandler.sendEmptyMessage(1);
    }

    @Override
    public void showAds(boolean show) {
        // true posts 1 and false posts 0 to the banner handler.
        handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
    }

    @Override
    public void flurry(String string) {
        // Each call counts as one page view and logs the given string as the event name.
        FlurryAgent.onPageView();
        FlurryAgent.logEvent(string);
    }

    @Override
    public void sendFeedBack() {

    }

    @Override
    public void score() {

    }

    public void showFullAds() {

    }

    public void showStartappAds() {

    }

    @Override
    public void share(String score) {
        Log.i("share", "sharing");
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The body puts the challenge text, the score and the store link each on its own line.
        String shareBody = "lets check out friends !! Challenge me and score more to beat me."
                + "\n"
                + score
                + "\n"
                + "https://play.google.com/store/apps/details?id=com.lantevik.pandainjungle";
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                ApplicationConstant.ShareSubject);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(sharingIntent, "Share via"));

    }

    @Override
    public void showLeaderBoard() {

    }

    @Override
    public void showAchivment() {

    }

    @Override
    public void facebookPost() {

    }

    @Override
    public void facebookPostScore(String score) {
        ScoreFb = score;
        try {
            // The code sent depends on Show; any exception while posting is reported through
            // BugSenseHandler with the "DevTeam" tag instead of reaching the caller.
            fbHandler.sendEmptyMessage(Show ? SHOW_ADS : HIDE_ADS);
        } catch (Exception e) {
            BugSenseHandler.sendExceptionMessage("DevTeam",
                    "ActionResolver, ", e);
        }
    }

    @Override
    public void showCheckin() {

    }

    @Override
    public void submitScore(int score) {

    }

    @Override
    public void UnlockAchievements(ArrayList<String> AchievementId) {

    }

    @Override
    public void adjustAddsRight(boolean show) {
        // Same 1/0 mapping as showAds, but sent to the handler for the right-side ad.
        handlerAddRight.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);

    }

    @Override
    public void showGlobalScore() {
        showglobalscoreHandler.sendEmptyMessage(1);

    }

    @Override
    public void submitGlobalScore(int score, String name) {

    }
}
