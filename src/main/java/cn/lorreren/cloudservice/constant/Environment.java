/*
 * Maps each deployment target to its API base URL; CUSTOM starts without one and must receive it
 * through withApiUrl before getApiUrl works.
 */
package cn.lorreren.cloudservice.constant;

public enum Environment {
    SANDBOX("https://apitest.riskapi.example"),
    PRODUCT("https://api.riskapi.example"),
    CUSTOM(null);


    private String apiUrl;

    Environment(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    /**
     * Succeeds only while the URL is null, so CUSTOM can be set once; because enum constants are
     * shared, that URL persists JVM-wide, and later calls throw.
     */
    public Environment withApiUrl(String apiUrl) {
        if (null == this.apiUrl) {
            this.apiUrl = apiUrl;
            return this;
        }

        throw new UnsupportedOperationException("You can only set apiUrl for CUSTOM mode.");
    }

    public String getApiUrl() {
        if (null == apiUrl) {
            throw new IllegalStateException("You have to set apiUrl for CUSTOM mode first!");
        }
        return apiUrl;
    }
}
