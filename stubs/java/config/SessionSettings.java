// Stands for camera-camera2's SessionConfigurationCompat (camera-camera2 is not served).
package config;

public class SessionSettings {
}
