/*
 * Holds the result of a user login. Simple XML fills the fields from a UserInfo element and
 * ignores unknown elements; ApiToken and SubscriptionType may be absent. An error can be attached
 * later with setError. isSuccessful combines that error with the status text, and the Parcelable
 * methods carry every field, error and extraFlag included, in one fixed order.
 */
package org.selrabex.auth;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The class holds the result of User Authentication
 */
@Root(name = "UserInfo", strict = false)
public class MetUserModel implements Parcelable {

    @Element(name = "ApiToken", required = false)
    String apiToken;

    @Element(name = "SessionKey")
    String sessionKey;

    /**
     * Status of the Authentication
     */
    @Element(name = "Status")
    String status;

    @Element(name = "SubscriptionType", required = false)
    String subscriptionType;

    @Element(name = "ConstituentId")
    String constituentId;

    Throwable error;

    //region Auth Result Accessors
    public String getApiToken() {
        return apiToken;
    }

    public Throwable getError() {
        return error;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getStatus() {
        return status;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public String getConstituentId() {
        return constituentId;
    }
    //endregion

    public boolean isSuccessful() {
        // Any other status counts as failure. An error set with setError makes this false even
        // when the status is Success.
        return (error == null &&
                (getStatus().equals("Success") ||
                        getStatus().equals("NoSubscription") ||
                        getStatus().equals("LapsedMood")));
    }

    //region Parcelable implementation

    public void setError(Throwable error) {
        this.error = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(apiToken);
        dest.writeString(sessionKey);
        dest.writeString(subscriptionType);
        dest.writeString(constituentId);
        // Throwable is Serializable, so the error travels with the model; a null error is written
        // as null and read back as null.
        dest.writeSerializable(error);
        // The boolean is stored as 1 or 0 because the reader checks readInt() == 1.
        dest.writeInt(extraFlag ? 1 : 0);
    }

    /**
     * Within this class, only the Parcel constructor sets this field, so it changes only through a
     * parcel round trip.
     */
    private boolean extraFlag;

    public MetUserModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected MetUserModel(Parcel in) {
        status = in.readString();
        apiToken = in.readString();
        sessionKey = in.readString();
        subscriptionType = in.readString();
        constituentId = in.readString();
        error = (Throwable) in.readSerializable();
        extraFlag = in.readInt() == 1;
    }

    /**
     * Android finds this static field by name when it rebuilds a MetUserModel from a parcel.
     */
    public static final Parcelable.Creator<MetUserModel> CREATOR = new Parcelable.Creator<MetUserModel>() {
        @Override
        public MetUserModel createFromParcel(Parcel in) {
            return new MetUserModel(in);
        }

        @Override
        public MetUserModel[] newArray(int size) {
            return new MetUserModel[size];
        }
    };
    //endregion
}
