/*
 * Keeps the loaded mails together with a FetchState and parcels both as a mail count, each mail,
 * then the FetchState. clear empties the mails and resets that state.
 */
package com.nd.meltelix.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.nd.meltelix.data.structure.Mail;

import java.util.ArrayList;
import java.util.List;

final public class MailBox implements Parcelable {
	private List<Mail> mails = new ArrayList<Mail>();
	private FetchState mailSettings = new FetchState();

	public MailBox() {
	}

	public final void clear() {
		mails.clear();
		mailSettings.reset();
	}

	/**
	 * Appends in the given order without checking for duplicates; a null argument throws from
	 * addAll.
	 */
	public final void addMails(final List<Mail> mails) {
		this.mails.addAll(mails);
	}

	public final FetchState getSettings() {
		return mailSettings;
	}

	public final boolean hasMails() {
		return !mails.isEmpty();
	}

	/**
	 * Returns the live list, so changes made by callers alter the box itself.
	 */
	public final List<Mail> getMails() {
		return mails;
	}

	private MailBox(final Parcel source) {
		final int size = source.readInt();
		// With a zero count the initial empty list is kept; otherwise it is replaced by one sized
		// to the count.
		if (size != 0) {
			mails = new ArrayList<Mail>(size);
			for (int i = 0; i < size; i++) {
				mails.add((Mail) source.readParcelable(Mail.class.getClassLoader()));
			}
		}

		// Read last because writeToParcel writes the FetchState after the mails.
		mailSettings = source.readParcelable(FetchState.class.getClassLoader());
	}

	MailBox(final Parcel source, final byte marker) {
		this(source);
	}

	public static final Parcelable.Creator<MailBox> CREATOR = new ParcelDataCreator();

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(mails == null ? 0 : mails.size());
		if (mails != null) {
			for (final Mail each : mails) {
				dest.writeParcelable(each, flags);
			}
		}
		dest.writeParcelable(mailSettings, flags);
	}
}
