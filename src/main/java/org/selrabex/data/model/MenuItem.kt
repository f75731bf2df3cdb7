/*
 * Menu entry whose selected icon falls back to the default icon.
 */
package org.selrabex.data.model

data class MenuItem(val text: String,
                    val iconDefault: Int,
                    val iconSelected: Int = iconDefault)
