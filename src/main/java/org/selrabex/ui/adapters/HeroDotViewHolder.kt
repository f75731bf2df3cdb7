/*
 * A bare holder for one pagination dot; its adapter sets the background.
 */
package org.selrabex.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeroDotViewHolder(view: View) : RecyclerView.ViewHolder(view)
