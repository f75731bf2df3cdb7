// Stands in for the cast plugin's account/policy/application custom data.
package com.brightcove.cast.model;

import android.content.Context;

public class BrightcoveCastCustomData extends CustomData {

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setAccountId(String accountId) {
            return this;
        }

        public Builder setPolicyKey(String policyKey) {
            return this;
        }

        public Builder setApplicationId(String applicationId) {
            return this;
        }

        public BrightcoveCastCustomData build() {
            // Ids are dropped; the plugin's data carries them to receivers.
            return new BrightcoveCastCustomData();
        }
    }
}
