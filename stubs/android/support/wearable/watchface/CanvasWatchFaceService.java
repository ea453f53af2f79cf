/* Stand-in for the Wear support library's CanvasWatchFaceService (Wear OS support stand-in): the host
 * calls the engine's callbacks; invalidate() draws a frame through onDraw on a bitmap of the surface size. */
package android.support.wearable.watchface;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.SurfaceHolder;

public abstract class CanvasWatchFaceService extends Service {
    public static final int TAP_TYPE_TAP = 2;

    public abstract Engine onCreateEngine();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class Engine {
        private int width;
        private int height;
        private boolean visible;
        /** The canvas of the last frame that invalidate() drew (null before one); the host reads it. */
        public Canvas frame;

        public void onCreate(SurfaceHolder holder) {
        }

        public void onDestroy() {
        }

        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            this.width = width;
            this.height = height;
        }

        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }

        public void onTapCommand(int tapType, int x, int y, long eventTime) {
        }

        public void onDraw(Canvas canvas, Rect bounds) {
        }

        /**
         * Draws at once onto a new off-screen bitmap, and only once a non-zero size is set; the
         * real engine schedules the draw on its surface instead.
         */
        public void invalidate() {
            if (width > 0 && height > 0) {
                Canvas canvas = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
                onDraw(canvas, new Rect(0, 0, width, height));
                frame = canvas;
            }
        }
    }
}
