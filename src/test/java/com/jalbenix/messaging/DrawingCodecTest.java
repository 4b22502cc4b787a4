/*
 * Checks the drawing_codec channel end to end: a large PNG of random lines goes in through
 * DartSide, and the reply must be a WebP of at most 10240 bytes with a smaller width, while bytes
 * that are not an image get a fixed error text. NATIVE graphics mode makes Bitmap compression and
 * decoding produce real image data under Robolectric.
 */
package com.jalbenix.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingCodecTest {
    @Test
    public void drawingComesBackAsSmallWebp() throws Exception {
        Bitmap source = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setStrokeWidth(6);
        // The fixed seed of 7 draws the same twelve lines on every run, so the PNG size does not
        // change between runs.
        Random random = new Random(7);
        for (int i = 0; i < 12; i++) {
            paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            canvas.drawLine(random.nextInt(1600), random.nextInt(1200), random.nextInt(1600), random.nextInt(1200), paint);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The source must be larger than the 10240-byte limit, or a passing size check would not
        // show that the codec shrank it.
        assertTrue(png.size() > 10240);

        DartSide dart = new DartSide(Robolectric.buildActivity(MainActivity.class).setup().get());
        DartSide.Reply reply = dart.send("drawing_codec", "compress", png.toByteArray());
        // await() waits for the asynchronous reply, and only the prefix is compared, so whatever
        // follows "success" in the reply text does not matter.
        assertEquals("success", reply.await().substring(0, 7));
        byte[] webp = (byte[]) reply.value;
        assertTrue(webp.length <= 10240);
        // In a RIFF container bytes 8 to 11 hold the format tag, so four ASCII bytes read from
        // offset 8 identify a WebP file.
        assertEquals("WEBP", new String(webp, 8, 4, "US-ASCII"));
        // A width below the source's 1600 shows that the codec scaled the drawing down and did not
        // only recompress it.
        assertTrue(BitmapFactory.decodeByteArray(webp, 0, webp.length).getWidth() < 1600);

        DartSide.Reply broken = dart.send("drawing_codec", "compress", new byte[] {1, 2, 3});
        assertEquals("error drawing_codec_failed Drawing could not be decoded", broken.await());
    }
}
