/*
 * Binds one cast member to a ConstraintLayout item, showing the person's name and the role in two
 * TextViews. setCastMember stores the model, sets dirty bit 0x1 and asks for a rebind.
 * invalidateAll sets bit 0x2. executeBindings takes and clears the dirty bits under the object
 * lock, reads role and person name with null checks, and writes both texts whenever either bit is
 * set. The constructor captures and untags the views, then calls invalidateAll, so the first pass
 * always runs.
 */
package org.selrabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brightcove.backer.bgs.offline.sdk.BR;

public class BroadcastCastMemberItemBindingImpl extends BroadcastCastMemberItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BroadcastCastMemberItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views by slot: slot 0 is the root ConstraintLayout, and slots 2
        // and 1 are the two TextViews, handed to the superclass in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BroadcastCastMemberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views are untagged once captured, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.role.setTag(null);
        setRootTag(root);
        // This runs last so that every view field is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones start value; 0x2 alone
                // still passes the 0x3 test in executeBindings, so both texts are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The method returns false for every id except castMember, so the caller learns that this
        // layout has no such variable.
        boolean variableSet = true;
        // 6 is the castMember variable id
        if (BR.castMember == variableId) {
            // An object that is not a CastMember fails this cast with ClassCastException.
            setCastMember((org.selrabex.data.model.CastMember) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCastMember(@Nullable org.selrabex.data.model.CastMember castMember) {
        // The model field is written before the dirty bit; executeBindings reads it only after
        // taking the bits.
        this.mCastMember = castMember;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.castMember);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs during a bind sets
        // a fresh bit and causes another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String castMemberPersonName = null;
        org.selrabex.data.model.CastMember castMember = mCastMember;
        java.lang.String castMemberRole = null;
        org.selrabex.data.model.Person castMemberPerson = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null cast member, or one with a null person, leaves the strings null, and null
                // is what the TextViews receive.
                if (castMember != null) {
                    // read castMember.role
                    castMemberRole = castMember.getRole();
                    // read castMember.person
                    castMemberPerson = castMember.getPerson();
                }


                if (castMemberPerson != null) {
                    // read castMember.person.name
                    castMemberPersonName = castMemberPerson.getName();
                }
        }
        // For example, after only setCastMember, dirtyFlags is 0x1; 0x1 & 0x3 = 0x1, which is
        // non-zero, so both texts are set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, castMemberPersonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.role, castMemberRole);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): castMember
        flag 1 (0x2L): null
    flag mapping end*/
}
