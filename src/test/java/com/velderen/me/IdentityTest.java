/*
 * Exercises identity verification from the 我的 tab. A verified user who taps the 认证 entry only gets
 * a toast. An unverified user then picks one card side from the album, using a JPEG the test
 * writes into the pictures folder, and types a name and a number. The submit is refused while the
 * front side is missing. The front is then taken through the camera screen, whose result the test
 * feeds back by hand. The user confirms two dialogs until UserHelper reports certification and the
 * screen finishes. A second test passes uploadImage a file that does not exist and expects the
 * compression-failure toast.
 */
package com.velderen.me;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;

import com.afollestad.materialcamera.CaptureActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.app.view.activity.me.IdentityActivity;
import com.velderen.component.helper.UserHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 17: identity verification from the 我的 tab. */
public class IdentityTest extends MeTestBase {

    @Test
    public void unverifiedUserSendsBothCardSidesAndIsVerified() throws Exception {
        // The application's shadow is used to grant the camera permission and to read the activity
        // started for result.
        Application app = RuntimeEnvironment.getApplication();
        // A verified user is told so and stays on the tab.
        MainActivity main = signIn(VERIFIED, PASSWORD);
        click(main, R.id.tab_main_me);
        click(main, R.id.me_layout_renzheng);
        assertEquals("您已经完成了实名认证", ShadowToast.getTextOfLatestToast());
        // The album picker takes the newest picture on the device; the camera may be used.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The public pictures folder may not exist in the test file system, and FileOutputStream
        // throws if its parent directory is missing.
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "card-back.jpg"))) {
            // A 320 by 200 bitmap compressed as JPEG at quality 90 gives the album a real picture
            // to return.
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The permission is granted up front so that the camera entry chosen below can start the
        // capture screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        IdentityActivity identity = fromMe(UNVERIFIED, R.id.me_layout_renzheng, IdentityActivity.class);
        click(identity, R.id.identity_side_upload);
        // In the bottom menu, entry 1 is the album; entry 0, chosen later for the front side,
        // starts the camera.
        choose(1);
        // The picked picture has reached the screen once its image view has a controller.
        waitUntil(() -> ((SimpleDraweeView) identity.findViewById(R.id.identity_side_image)).getController() != null);
        type(identity, R.id.identity_name, "王芳");
        type(identity, R.id.identity_idcard, "330212199508202468");
        // The front side is missing: the typed number matches nothing read, nothing is sent.
        click(identity, R.id.identity_upload);
        assertEquals("身份证号码不一致!", ShadowToast.getTextOfLatestToast());

        click(identity, R.id.identity_face_upload);
        choose(0);
        // Robolectric records the capture intent instead of running it, so the test builds
        // CaptureActivity from that intent and passes its result code and intent back with
        // receiveResult.
        ShadowActivity.IntentForResult capture = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), capture.intent.getComponent().getClassName());
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, capture.intent).setup().get();
        shadowOf(identity).receiveResult(capture.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Once the front side is read, submitting shows what was read for confirmation.
        waitUntil(() -> {
            // The tap is repeated on each poll because, until the front side has been read, a tap
            // does not open the confirmation dialog.
            click(identity, R.id.identity_upload);
            return dialogWith(R.id.dialog_identity_address) != null;
        });
        Dialog confirm = dialogWith(R.id.dialog_identity_address);
        assertEquals("浙江省宁波市鄞州区天童南路200号", text(confirm.getWindow().getDecorView(), R.id.dialog_identity_address));
        // Showing the read address does not certify the user yet; the two submits below are still
        // needed.
        assertFalse(UserHelper.isCertification());
        confirm.findViewById(R.id.dialog_submit).performClick();
        // The second dialog also has dialog_submit but no dialog_identity_name, which tells it
        // apart from the first dialog.
        waitUntil(() -> dialogWith(R.id.dialog_submit) != null && dialogWith(R.id.dialog_identity_name) == null);
        dialogWith(R.id.dialog_submit).findViewById(R.id.dialog_submit).performClick();
        waitUntil(UserHelper::isCertification);
        // The screen finishes only after certification has been stored.
        assertTrue(identity.isFinishing());
    }

    @Test
    public void aPictureThatCannotBeReadEndsItsUploadWithAMessage() {
        // The screen is built directly, without signing in, because only the upload path is under
        // test.
        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        File missing = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "missing.jpg");
        // The path names a file that was never written, so the upload has no picture to compress.
        identity.uploadImage("face", missing.getPath(), missing.getName(), identity.findViewById(R.id.identity_face_image));
        waitToast("图片压缩失败");
    }
}
