/*
 * Drives the identity-verification screen that a newly registered mobile reaches after logging in,
 * through its tab strip, photo pickers and the backend stub. Each test opens the screen with the
 * intent that logging in starts. It then checks the tab colours, the upload progress bars, the
 * toasts, and what the backend and the locally saved user hold afterwards. submitsAfterUploads and
 * pick carry the shared upload flow, which must run in order: a pick is answered only after its
 * tap has queued a picker request, and each upload is awaited before the next tap.
 */
package com.lorsalin.exercisecar.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.lorsalin.exercisecar.AppTest;
import com.lorsalin.exercisecar.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Base64;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthActivityTest extends AppTest {

    /**
     * Mobile used by every test here; it goes to both logIn and user(), so the screen's uploads
     * and the backend record belong to the same account.
     */
    private static final String NEW_MOBILE = "13800000009";
    /**
     * Title colours that assertSelected expects: GREEN for the selected tab, GREY for the other
     * two.
     */
    private static final int GREEN = Color.parseColor("#24c789"), GREY = Color.parseColor("#9C94A4");
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Reuses the intent that logging in starts as the launch intent for AuthActivity, so the
     * screen gets whatever extras that login flow adds.
     */
    private AuthActivity openAuth() {
        return start(nextStarted(logIn(NEW_MOBILE)), AuthActivity.class);
    }

    @Test
    public void tabsMoveThePagerAndSkipGoesHome() {
        AuthActivity auth = openAuth();
        ViewPager pager = auth.findViewById(R.id.viewpager);
        assertSelected(auth, 0);

        // swipe to the next page: drag most of a page to the left
        pager.beginFakeDrag();
        // A drag of 0.7 of the width carries the pager past half a page, so on release it settles
        // on page 1 instead of springing back to page 0.
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        // Settling and the page-change callback run as posted main-looper work, so without this
        // the assertions below would still see the old tab.
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertSelected(auth, 1);

        // The third tab title moves the pager straight to page 2, with no drag.
        click(auth, R.id.tv_outhosp_selected);
        assertEquals(2, pager.getCurrentItem());
        assertSelected(auth, 2);
        // The assisting fragment's whole view is one TextView, so its text is read from the root
        // view.
        assertTrue(((TextView) auth.assistAuthFragment.getView()).getText().toString().startsWith("协助认证"));

        // The title bar's right text skips verification: it starts Home and finishes this screen.
        click(auth, R.id.right_text);
        assertEquals(HomeActivity.class.getName(), nextStarted(auth).getComponent().getClassName());
        assertTrue(auth.isFinishing());
    }

    @Test
    public void identityDocumentsUploadAndSubmit() throws Exception {
        AuthActivity auth = openAuth();
        submitsAfterUploads(auth, auth.identityAuthFragment.getView(), "identityCard", "请上传身份证");
        BackendServer.User user = user(NEW_MOBILE);
        assertEquals(user.identityCardFaceLink, savedUser().getIdentityCardFaceLink());
        assertEquals(user.identityCardOppositeLink, savedUser().getIdentityCardOppositeLink());
    }

    @Test
    public void overseasDocumentsUploadAndSubmit() throws Exception {
        AuthActivity auth = openAuth();
        click(auth, R.id.tv_inhosp_selected);
        // The overseas tab is chosen first, so the documents go through overseasAuthFragment's
        // page and are stored under the overseas picture type.
        submitsAfterUploads(auth, auth.overseasAuthFragment.getView(), "otherAuthenticationPicture", "请上传护照");
        BackendServer.User user = user(NEW_MOBILE);
        assertEquals(user.overseasDocumentsFaceLink, savedUser().getOverseasDocumentsFaceLink());
        assertEquals(user.overseasDocumentsOppositeLink, savedUser().getOverseasDocumentsOppositeLink());
        // An overseas submission leaves the identity-card link unset on the backend.
        assertNull(user.identityCardFaceLink);
    }

    @Test
    public void uploadsEndingAfterTheScreenIsLeftDoNotCrash() throws Exception {
        // One login intent serves both rounds, because each round builds a fresh activity from it.
        Intent intent = nextStarted(logIn(NEW_MOBILE));
        // The test has no assertion after the waits; it passes as long as delivering an upload's
        // answer to an already destroyed activity throws nothing.
        for (int tab = 0; tab < 2; tab++) {
            ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class, intent).setup();
            AuthActivity auth = controller.get();
            // Round 0 uses the identity page and round 1 the overseas page; both carry the
            // driving-licence picture jz_card_img1.
            View page = (tab == 0 ? auth.identityAuthFragment : auth.overseasAuthFragment).getView();
            tap(page.findViewById(R.id.jz_card_img1));
            File file = File.createTempFile("card", ".png", auth.getCacheDir());
            Files.write(file.toPath(), PNG);
            shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(file)));
            assertEquals(View.VISIBLE, page.findViewById(R.id.progressBar3).getVisibility());
            controller.pause().stop().destroy(); // the user leaves while the upload runs
            // Uploads accumulate on the backend across rounds, so the count awaited is tab + 1:
            // one driving-licence file after round 0, two after round 1. end marks one second from
            // now.
            long uploads = tab + 1, end = System.currentTimeMillis() + 1000;
            waitFor(() -> backend.files.keySet().stream().filter(n -> n.startsWith("drivingLicense")).count() == uploads);
            waitFor(() -> System.currentTimeMillis() > end); // let its answer arrive
        }
    }

    /** Submits with pictures missing, then picks (one pick cancelled) and uploads all four and submits. */
    private void submitsAfterUploads(AuthActivity auth, View page, String idType, String idMissing) throws Exception {
        // With no picture chosen, submitting is refused with the idMissing toast.
        tap(page.findViewById(R.id.login_btn));
        assertEquals(idMissing, ShadowToast.getTextOfLatestToast());

        // A cancelled pick must neither show progressBar1 nor upload any file named with idType.
        pick(auth, page, R.id.sf_card_img1, null);
        assertEquals(View.GONE, page.findViewById(R.id.progressBar1).getVisibility());
        assertTrue(backend.files.keySet().stream().noneMatch(n -> n.startsWith(idType)));

        pick(auth, page, R.id.sf_card_img1, R.id.progressBar1);
        pick(auth, page, R.id.sf_card_img2, R.id.progressBar2);
        // With both identity pictures in, the check moves on and now asks for the driving licence.
        tap(page.findViewById(R.id.login_btn));
        assertEquals("请上传驾驶证", ShadowToast.getTextOfLatestToast());
        pick(auth, page, R.id.jz_card_img1, R.id.progressBar3);
        pick(auth, page, R.id.jz_card_img2, R.id.progressBar4);
        // Each of the four picks uploads one file: two named with idType and two with
        // drivingLicense.
        assertEquals(2, backend.files.keySet().stream().filter(n -> n.startsWith(idType)).count());
        assertEquals(2, backend.files.keySet().stream().filter(n -> n.startsWith("drivingLicense")).count());

        tap(page.findViewById(R.id.login_btn));
        // The success toast arrives only after the submit request returns, so it is awaited rather
        // than asserted at once.
        waitForToast("提交成功，请等待审核");
        BackendServer.User user = user(NEW_MOBILE);
        // Both flags become "1" on the backend and in the saved user, and the saved links match
        // the backend's.
        assertEquals("1", user.identityCardFlag);
        assertEquals("1", user.drivingLicenseFlag);
        assertEquals("1", savedUser().getIdentityCardFlag());
        assertEquals("1", savedUser().getDrivingLicenseFlag());
        assertEquals(user.drivingLicenseFaceLink, savedUser().getDrivingLicenseFaceLink());
        assertEquals(user.drivingLicenseOppositeLink, savedUser().getDrivingLicenseOppositeLink());
        assertTrue(user.drivingLicenseFaceLink.contains("/files/drivingLicense"));
        assertEquals(HomeActivity.class.getName(), nextStarted(auth).getComponent().getClassName());
        assertTrue(auth.isFinishing());
    }

    /** Taps a picture and answers the photo picker's request with a new image file, or cancels it (progress null). */
    private void pick(Activity activity, View page, int image, Integer progress) throws Exception {
        ImageView view = page.findViewById(image);
        tap(view);
        IntentForResult request;
        // getNextStartedActivityForResult removes each request it returns, so the loop discards
        // earlier for-result starts until it reaches the picker's GET_CONTENT request; it expects
        // one to be queued.
        do { // skip the screens started before
            request = shadowOf(activity).getNextStartedActivityForResult();
        } while (!Intent.ACTION_GET_CONTENT.equals(request.intent.getAction()));
        assertEquals("image/*", request.intent.getType());
        if (progress == null) {
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
            return;
        }
        File file = File.createTempFile("card", ".png", activity.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        }
        // Clears earlier toasts, so the waitForToast below waits for this upload's success toast
        // and not one left by a previous pick.
        ShadowToast.reset();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The progress bar shows as soon as the result is handled, before the upload ends. It is
        // hidden again after the success toast, and then the picture is loaded into the ImageView
        // as a Glide bitmap.
        assertEquals(View.VISIBLE, page.findViewById(progress).getVisibility());
        waitForToast("上传成功");
        waitFor(() -> page.findViewById(progress).getVisibility() == View.GONE);
        waitFor(() -> view.getDrawable() instanceof GlideBitmapDrawable);
    }

    /** Clicks and runs the main looper once (ButterKnife ignores further clicks until then). */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Checks all three tabs: only the tab at index tab has a GREEN title and a VISIBLE mark, while
     * the others have GREY titles and INVISIBLE (not GONE) marks.
     */
    private static void assertSelected(AuthActivity auth, int tab) {
        int[] titles = {R.id.tv_clinic_selected, R.id.tv_inhosp_selected, R.id.tv_outhosp_selected};
        int[] marks = {R.id.iv_clinic_selected, R.id.iv_inhosp_selected, R.id.iv_outhosp_selected};
        for (int i = 0; i < 3; i++) {
            assertEquals(i == tab ? GREEN : GREY, ((TextView) auth.findViewById(titles[i])).getCurrentTextColor());
            assertEquals(i == tab ? View.VISIBLE : View.INVISIBLE, auth.findViewById(marks[i]).getVisibility());
        }
    }
}
