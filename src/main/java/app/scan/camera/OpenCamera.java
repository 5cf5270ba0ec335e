/*
 * Holds, in final fields, an opened Camera together with the id, facing and orientation that
 * CameraOpener read for it.
 */
package app.scan.camera;

import android.hardware.Camera;

import org.chris.zxing.library.camera.open.CameraFacing;

/**
 * Encapsulates result of managing a camera.
 */
public final class  OpenCamera {

  /**
   * Exposed only through toString; no getter returns it.
   */
  private final int cameraId;
  private final Camera camera;
  private final CameraFacing facing;
  private final int orientation;

  public OpenCamera(int cameraId, Camera camera, CameraFacing facing, int orientation) {
    this.cameraId = cameraId;
    this.camera = camera;
    this.facing = facing;
    this.orientation = orientation;
  }

  /**
   * @return the camera interface
   */
  public Camera getCamera() {
    return camera;
  }

  /**
   * @return camera facing
   */
  public CameraFacing getFacing() {
    return facing;
  }

  /**
   * @return the camera orientation
   */
  public int getOrientation() {
    return orientation;
  }

  @Override
  public String toString() {
    // Example: id 1, orientation 90 and a facing that prints as BACK give "Camera #1 : BACK,90".
    return "Camera #" + cameraId + " : " + facing + ',' + orientation;
  }

}
