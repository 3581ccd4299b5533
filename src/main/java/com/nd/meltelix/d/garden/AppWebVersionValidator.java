package com.nd.meltelix.d.garden;

import com.common.util.CacheUtils;
import com.nd.meltelix.MelteLixApp;

/**
 * Commits a version info JSON to the app web version cache key and confirms the write by reading
 * it back.
 */
final class AppWebVersionValidator implements CacheValidator {
    private final String cachedJson;

    AppWebVersionValidator(AppWebVersionTask task, String cachedJson){
        this.cachedJson = cachedJson;
    }

    @Override
    public final boolean isValid() {
        String check = "";
        try {
            MelteLixApp app = MelteLixApp.getInstance();
            CacheUtils.putString(app, "app_web_vsn_info_key", this.cachedJson);
            check = CacheUtils.getString(app, "app_web_vsn_info_key", "");
        } catch (Throwable t) {
            // Do nothing.
        }
        // True only when the stored text equals the JSON exactly; any failure while writing or
        // reading leaves check empty and gives false.
        return check == null ? false : check.equals(this.cachedJson);
    }
}
