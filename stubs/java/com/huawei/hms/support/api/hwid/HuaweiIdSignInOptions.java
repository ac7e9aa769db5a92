package com.huawei.hms.support.api.hwid;

/**
 * Stand-in for the HMS SDK's HuaweiIdSignInOptions: the scopes asked for at sign-in (games only here).
 */
public class HuaweiIdSignInOptions {
    public static final HuaweiIdSignInOptions DEFAULT_GAMES_SIGN_IN = new HuaweiIdSignInOptions("games");

    private final String scope;

    private HuaweiIdSignInOptions(String scope) {
        this.scope = scope;
    }

    public String getScope() {
        return scope;
    }

    public static class Builder {
        private final String scope;

        public Builder(HuaweiIdSignInOptions options) {
            scope = options.scope;
        }

        public HuaweiIdSignInOptions build() {
            return new HuaweiIdSignInOptions(scope);
        }
    }
}
