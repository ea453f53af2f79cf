/* Stand-in for the Wear support library's CanvasWatchFaceService (Wear OS support stand-in). */
package android.support.wearable.watchface;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class CanvasWatchFaceService extends Service {
    public abstract Engine onCreateEngine();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class Engine {
        public void invalidate() {
        }
    }
}
