// Stands for a camera-camera2 capture-result check under its shrunk name (camera-camera2 is not served): a type only.
package com.google.firebase.messaging;

public class d_2 {
    public d_2(int kind) {
    }
}
