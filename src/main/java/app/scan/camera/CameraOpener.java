/*
 * Opens a camera through the android.hardware.Camera API and wraps it, with its id, facing and
 * orientation, in an OpenCamera. A negative id asks for the first back-facing camera, falling back
 * to camera 0 when none faces back; a non-negative id opens exactly that camera, or yields null
 * when it is out of range.
 */
package app.scan.camera;

import android.hardware.Camera;
import android.util.Log;

import org.chris.zxing.library.camera.open.CameraFacing;

/**
 * open camera
 * if no camera id, open back camera
 * else open the specific camera
 * camera open failed if the camera not exists
 */
public final class CameraOpener {

    private static final String TAG = "l4.b";

    private CameraOpener() {
    }

    @SuppressWarnings("deprecation") // camera APIs
    public static OpenCamera open(int cameraId) {

        int numCameras = Camera.getNumberOfCameras();

        // With no cameras at all, null is returned before any search.
        if (numCameras == 0) {
            Log.w(TAG, "No cameras!");
            return null;
        }

        boolean explicitRequest = cameraId >= 0;

        Camera.CameraInfo cameraInfo = null;

        if (!explicitRequest) {
            // Example: two cameras, #0 front and #1 back, with cameraId -1: the loop stops at 1
            // and camera #1 is opened.
            cameraId = 0;
            while (cameraId < numCameras) {
                cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, cameraInfo);
                // CameraFacing.values() is indexed by the platform facing constant, so the enum's
                // declaration order must match those constants.
                if (CameraFacing.values()[cameraInfo.facing] == CameraFacing.BACK) {
                    break;
                }
                cameraId++;
            }
        } else if (cameraId < numCameras) {
            cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
        }

        Camera camera;

        if (cameraId < numCameras) {
            Log.i(TAG, "Opening camera #" + cameraId);
            camera = Camera.open(cameraId);
        } else {
            if (explicitRequest) {
                Log.w(TAG, "Requested camera does not exist: " + cameraId);
                camera = null;
            } else {
                // no back camera: open camera 0 but keep the searched index as the id
                Log.i(TAG, "No camera facing " + CameraFacing.BACK + "; returning camera #0");
                camera = Camera.open(0);
                cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(0, cameraInfo);
            }
        }


        // Covers the out-of-range explicit id, whose cameraInfo was never filled, so returning
        // here keeps the constructor call below from dereferencing null.
        if (camera == null) {
            return null;
        }


        return new OpenCamera(cameraId,
                camera,
                CameraFacing.values()[cameraInfo.facing],
                cameraInfo.orientation);
    }

}
