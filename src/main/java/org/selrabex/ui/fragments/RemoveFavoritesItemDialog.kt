/*
 * Asks the user to confirm removing a favorites item, then removes it through the middleware
 * service. The item comes in as Gson JSON in the arguments and is parsed back in onViewCreated,
 * where the remove button is wired to it. The removal request runs on the io scheduler and reports
 * back on the main thread. On success it posts FavoritesItemRemovedEvent with the item and
 * dismisses. On failure it only logs, so the dialog stays open for another try or cancel.
 */
package org.selrabex.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import org.selrabex.R
import org.selrabex.data.model.Node
import org.selrabex.databinding.RemoveDialogBinding
import org.selrabex.event.FavoritesItemRemovedEvent
import org.selrabex.network.MiddlewareRestService
import org.selrabex.ui.viewModels.RemoveDialogViewModel
import org.selrabex.util.postEvent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Dialog fragment that confirms the removal of a favorites item.
 */
class RemoveFavoritesItemDialog : DialogFragment() {

    companion object {
        const val EXTRA_FAVORITES_ITEM = "EXTRA_FAVORITES_ITEM"

        fun newInstance(node: Node): RemoveFavoritesItemDialog {
            val fragment = RemoveFavoritesItemDialog()
            val args = Bundle()

            // Storing the Node as a JSON string means Node need not be Parcelable; onViewCreated
            // parses it back with the same class.
            args.putString(EXTRA_FAVORITES_ITEM, Gson().toJson(node))
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = RemoveDialogBinding.inflate(inflater, container, false)
        binding.viewModel = RemoveDialogViewModel(true)
        binding.root.isFocusable = true
        binding.root.isClickable = true
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog closes only through cancel or a successful removal. The fragment's own
        // flag is set, as the fragment applies it to the dialog once created.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If parsing throws, the error is logged and the remove button gets no listener, so only
        // cancel still works.
        try {
            val itemToRemove = Gson().fromJson(arguments?.getString(EXTRA_FAVORITES_ITEM), Node::class.java)
            view.findViewById<TextView>(R.id.remove).setOnClickListener {
                removeFavoritesItem(itemToRemove)
            }
        } catch (e: Exception) {
            Timber.e("Error deserializing favorites item in remove dialog: ${e.localizedMessage}")
            e.printStackTrace()
        }

        // Set outside the try block, so cancel works even when the item could not be parsed.
        view.findViewById<TextView>(R.id.cancel)
                .setOnClickListener {
                    dismiss()
                }
    }

    private fun removeFavoritesItem(item: Node) {
        val id = item.id

        // With a null id no request is made and the dialog stays open.
        if (id != null) {
            // Work runs on Schedulers.io() and results are observed on the main thread, so posting
            // the event and dismissing happen on the UI thread.
            MiddlewareRestService.create().removeFromFavorites(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.d("Favorites item $id successfully removed via dialog")
                        postEvent(FavoritesItemRemovedEvent(item))
                        // Dismissing after posting lets subscribers get the removed item before
                        // the dialog closes.
                        dismiss()
                    }, { error ->
                        Timber.e("Error removing favorites item $id via dialog: ${error.localizedMessage}")
                        error.printStackTrace()
                    })
        }
    }

}
