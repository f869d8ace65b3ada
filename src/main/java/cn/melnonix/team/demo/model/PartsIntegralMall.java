/*
 * Describes one mall product and also serves as a list entry, since it extends MultipleItem and is
 * reported as TYPE_3. Parcelable is implemented by hand. writeToParcel and the Parcel constructor
 * must walk the same fields in the same order. Each boxed number is preceded by a presence byte,
 * and each BigDecimal is sent as its string form. MallCart embeds it through writeParcelable, so a
 * layout change here affects parcelled carts too.
 */
package cn.melnonix.team.demo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class PartsIntegralMall extends MultipleItem implements Parcelable{
    private static final long serialVersionUID = 1L;
    //主键
    public Long partsIntegralId;
    //商品名
    public String name;
    //状态 2 车主商城 1为商家商城
    public Integer type;
    //销量
    public Integer salesVolume;
    //商品图片
    public String goodsPic;
    //商品详情
    public String goodsDetails;
    //当前数据 是在售状态 1在售 2非在售
    public Integer status;
    //商品类型
    public Long goodsType;
    //商品视频
    public String video;
    //积分市场 售价
    public BigDecimal price;
    //零售售价
    public BigDecimal retailPrice;

    /**
     * Creates a product with all fields null, to be filled by assignment. The Parcel constructor
     * is the other way to build one.
     */
    public PartsIntegralMall(int itemType) {
        super(itemType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields go in this order: id, name, type, salesVolume, goodsPic, goodsDetails, status,
     * goodsType, video, price, retailPrice. The reader follows the same sequence. For example, a
     * null salesVolume writes only a 0 byte, while 15 writes a 1 byte and then the int 15.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (partsIntegralId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(partsIntegralId);
        }
        dest.writeString(name);
        if (type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(type);
        }
        if (salesVolume == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(salesVolume);
        }
        dest.writeString(goodsPic);
        dest.writeString(goodsDetails);
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        if (goodsType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(goodsType);
        }
        dest.writeString(video);
        // Prices go as strings so their scale survives, and a null price becomes a null string
        // that the reader maps back to null.
        dest.writeString(price == null ? null : price.toString());
        dest.writeString(retailPrice == null ? null : retailPrice.toString());
    }

    /**
     * A presence byte of 0 leaves its field null without consuming a value, which keeps every
     * later read aligned with what was written.
     */
    protected PartsIntegralMall(Parcel in) {
        if (in.readByte() == 0) {
            partsIntegralId = null;
        } else {
            partsIntegralId = in.readLong();
        }
        name = in.readString();
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readInt();
        }
        if (in.readByte() == 0) {
            salesVolume = null;
        } else {
            salesVolume = in.readInt();
        }
        goodsPic = in.readString();
        goodsDetails = in.readString();
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        if (in.readByte() == 0) {
            goodsType = null;
        } else {
            goodsType = in.readLong();
        }
        video = in.readString();
        String priceText = in.readString();
        // new BigDecimal on the stored text restores the exact value, so 99.90 returns with scale
        // 2.
        price = priceText == null ? null : new BigDecimal(priceText);
        String retailPriceText = in.readString();
        retailPrice = retailPriceText == null ? null : new BigDecimal(retailPriceText);
    }

    /**
     * Android uses CREATOR to rebuild single products and arrays of them when unparceling.
     */
    public static final Creator<PartsIntegralMall> CREATOR = new Creator<PartsIntegralMall>() {
        @Override
        public PartsIntegralMall createFromParcel(Parcel in) {
            return new PartsIntegralMall(in);
        }

        @Override
        public PartsIntegralMall[] newArray(int size) {
            return new PartsIntegralMall[size];
        }
    };
}
