package org.chris.zxing.library.camera.open;

/** Stand-in for the zxing library's CameraFacing (not served by any registry): which way a camera faces, in the order of Camera.CameraInfo's facing values. */
public enum CameraFacing {
    BACK,
    FRONT
}
