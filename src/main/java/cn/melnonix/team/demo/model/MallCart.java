/*
 * Represents one shopping-cart line: the product id, quantity, price, stock status and owning
 * user, the embedded product, and a local selection flag. It implements Parcelable so it can pass
 * between Android components. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order.
 */
package cn.melnonix.team.demo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class MallCart implements Parcelable {
    private static final long serialVersionUID = 1L;
    // 购物车主键
    public Long cartId;
    //商品
    public Long partsIntegralId;

    //数量
    public Integer num;
    //创建时间
    public String createTime;
    //用户
    public Long userId;
    public BigDecimal price;
    //1有货 2无货
    public Integer status;
    //商品信息
    public PartsIntegralMall partsIntegralMall;

    public boolean isCheck;
    public MallCart() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boxed number is written as a presence byte, followed by its value only when it is
     * non-null. A null cartId costs one 0 byte, while a cartId of 42 writes a 1 byte and then the
     * long 42.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (cartId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(cartId);
        }
        if (partsIntegralId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(partsIntegralId);
        }
        if (num == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(num);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        // Parcel.writeString accepts null, so createTime needs no presence byte.
        dest.writeString(createTime);
        // price goes as its string form, so the scale survives; null as a null string.
        dest.writeString(price == null ? null : price.toString());
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeByte((byte) (isCheck ? 1 : 0));
        // The product is written with its own Parcelable layout, and writeParcelable also handles
        // a null product.
        dest.writeParcelable(partsIntegralMall, flags);
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them. Reordering either side would
     * shift every later read onto the wrong bytes.
     */
    protected MallCart(Parcel in) {
        if (in.readByte() == 0) {
            cartId = null;
        } else {
            cartId = in.readLong();
        }
        if (in.readByte() == 0) {
            partsIntegralId = null;
        } else {
            partsIntegralId = in.readLong();
        }
        if (in.readByte() == 0) {
            num = null;
        } else {
            num = in.readInt();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        createTime = in.readString();
        String priceText = in.readString();
        // Rebuilding price from its text keeps the scale, so 12.50 comes back as 12.50 rather than
        // 12.5.
        price = priceText == null ? null : new BigDecimal(priceText);
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        isCheck = in.readByte() != 0;
        // The product class's loader lets readParcelable find PartsIntegralMall's CREATOR.
        partsIntegralMall = in.readParcelable(PartsIntegralMall.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild single MallCart objects and arrays of them when unparceling.
     */
    public static final Creator<MallCart> CREATOR = new Creator<MallCart>() {
        @Override
        public MallCart createFromParcel(Parcel in) {
            return new MallCart(in);
        }

        @Override
        public MallCart[] newArray(int size) {
            return new MallCart[size];
        }
    };
}
