/*
 * Drives the bonus-card screen from the settings screen and checks what it shows, then the levels
 * list it opens. The test taps the settings entry and waits for the level name. It then compares
 * the balance, the percent and the card number, decodes the QR image back to text, taps the levels
 * button and reads the list. The server starts once per class. After each test its state, the
 * stored user and the user number are cleared, so later tests begin signed out.
 */
package com.galmevio.shifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.fragment.impl.BonusLevelsFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Job: the bonus card (balance, level, percent, QR of the card number) and the levels list, opened from settings. */
@RunWith(RobolectricTestRunner.class)
public class BonusCardTest {
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @After
    public void reset() throws Exception {
        StandInServer.reset();
        App.getComponent().getPreferencesManager().setUser(null);
        App.getComponent().getPreferencesManager().setUserNumber("");
    }

    @Test
    public void bonusCardShowsBalanceLevelAndQrOfTheCardThenTheLevels() throws Exception {
        MainActivity main = AccountTest.openSettings();
        main.findViewById(R.id.settingsBonusCard).performClick();
        // Waits up to 10 s until the level view exists and reads Silver; without this wait the
        // fields read below could still be unbound.
        assertTrue(AppHost.idleUntil(() -> main.findViewById(R.id.level_name) != null
                && "Silver".contentEquals(((TextView) main.findViewById(R.id.level_name)).getText()), 10000));
        // 15000 kopecks at the Poster stand-in; the Silver group gives 5 %
        assertEquals("150", ((TextView) main.findViewById(R.id.txt_your_balance)).getText().toString());
        assertEquals("5%", ((TextView) main.findViewById(R.id.tv_percent)).getText().toString());
        assertEquals("1001", ((TextView) main.findViewById(R.id.txt_qr_code)).getText().toString());
        // Takes the QR bitmap out of the image view's drawable; the cast assumes the view holds a
        // BitmapDrawable.
        android.graphics.Bitmap qr = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.img_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing reads the pixels as luminance, binarises them and decodes the code; the text must
        // equal the card number shown beside it, 1001.
        assertEquals("1001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        main.findViewById(R.id.btn_bonus_level).performClick();
        // The list counts as ready only once the fragment's view exists and its RecyclerView has
        // an adapter, else getItemCount below would fail on a null adapter.
        assertTrue(AppHost.idleUntil(() -> AccountTest.has(main, f -> f instanceof BonusLevelsFragment && f.getView() != null
                && ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter() != null), 10000));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Three levels are expected, and each must appear in the screen text as its name followed
        // by its percent.
        assertEquals(3, list.getAdapter().getItemCount());
        String screen = AppHost.screenText(main);
        for (String level : new String[]{"Newcomer: 0%", "Silver: 5%", "Gold: 10%"}) assertTrue(screen, screen.contains(level));
    }
}
