// Stands in for the Cordova camera plugin's hook by which the host activity supplies the directory for taken pictures.
package org.apache.cordova.camera;

import java.io.File;

public interface CameraCordovaPluginTempDirectoryProvider {
    File attachTempDirectory();
}
