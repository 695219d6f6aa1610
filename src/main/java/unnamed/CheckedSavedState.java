package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckedSavedState extends View.BaseSavedState {
	public boolean checked;

	public CheckedSavedState(Parcel source) {
		super(source);
	}

	public CheckedSavedState(Parcelable superState) {
		// 将父类状态传递给父类 BaseSavedState 处理
		super(superState);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Written as one byte after the superclass state, 1 for checked and 0 otherwise. Reading
		// must follow the same order.
		dest.writeByte((byte) (checked ? 1 : 0));
	}

	// 静态的 CREATOR 用于反序列化，Android 系统通过它来创建对象
	public static final Parcelable.Creator<CheckedSavedState> CREATOR = new SavedStateCreator(1);
}
