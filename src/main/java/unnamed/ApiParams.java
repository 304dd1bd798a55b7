package unnamed;

/**
 * App parameters and device information together, plus a User-Agent string built from them.
 */
public interface ApiParams extends AppParams, DeviceInfo {
    String getUserAgent();
}
