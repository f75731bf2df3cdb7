/*
 * Wraps a LoginError read from the JSON "error" key.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

class LoginResponseError(
        @SerializedName("error")
        var error: LoginError
)
