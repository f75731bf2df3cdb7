/*
 * Gson request body that carries one content id under the key contentId.
 */
package org.selrabex.data.model

import com.google.gson.annotations.SerializedName

data class FavoriteRequestBody(@SerializedName("contentId")
                               var contentId: String)
