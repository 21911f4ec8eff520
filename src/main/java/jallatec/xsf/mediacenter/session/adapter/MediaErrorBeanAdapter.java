/*
 * Converts MediaErrorBean to Mediabean.ErrorProto and back, carrying package name, error state,
 * source type and message. fromBytes decodes the proto straight into a new bean. fromContent reads
 * the proto bytes from the IExContent data string and passes them through the same parse. It then
 * attaches the content's first PendingIntent, so both paths share the same null rules.
 */
package jallatec.xsf.mediacenter.session.adapter;

import android.app.PendingIntent;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.jallatec.eas.xsf.mediacenter.IExContent;

import jallatec.xsf.mediacenter.session.MediaErrorBean;
import jallatec.xsf.mediacenter.session.proto.nano.Mediabean;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Adapter for {@link MediaErrorBean}
 */
public final class MediaErrorBeanAdapter extends TypeAdapter<MediaErrorBean> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Class<T> type) {
            return type == MediaErrorBean.class ? (TypeAdapter<T>) new MediaErrorBeanAdapter() : null;
        }
    };

    @Override
    public byte[] toBytes(MediaErrorBean value) {
        // No null check here; the registry's toBytes returns null for a null value before it
        // reaches an adapter.
        Mediabean.ErrorProto msg = new Mediabean.ErrorProto();
        msg.errorPkgName = value.getPackageName();
        msg.errorState = value.getErrorState();
        msg.sourceType = value.getSourceType();
        msg.errorMSG = value.getErrorMsg();
        return MessageNano.toByteArray(msg);
    }

    @Override
    public MediaErrorBean fromContent(IExContent content) {
        return parseContent(content);
    }

    @Override
    public MediaErrorBean fromBytes(byte[] bytes) {
        return parse(bytes);
    }

    private static MediaErrorBean parse(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            Mediabean.ErrorProto bean = Mediabean.ErrorProto.parseFrom(bytes);
           // The four setters mirror the four fields written in toBytes, so a bean survives a
           // round trip except for its PendingIntent.
           MediaErrorBean info = new MediaErrorBean();
            info.setErrorState(bean.errorState);
            info.setSourceType(bean.sourceType);
            info.setPackageName(bean.errorPkgName);
            info.setErrorMsg(bean.errorMSG);
            return info;
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        return null;
    }
    

    /**
     * Returns null for null content, for null data, or when the bytes do not decode.
     */
    private MediaErrorBean parseContent(IExContent content) {
        if (content == null) {
            return null;
        }
        MediaErrorBean info = null;
        List<PendingIntent> intentList = content.getPendingIntents();
        try {
        	 String data = content.getData();
             if (data == null) {
                return null;
            }
            // ISO-8859-1 maps each char from 0 to 255 to exactly one byte. A data string whose
            // chars each hold one byte value therefore converts back to those bytes unchanged.
            info = parse(content.getData().getBytes("ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only the first pending intent is kept, and any further ones are ignored. With a null or
        // empty list the bean gets no intent.
        if (info != null && intentList != null && intentList.size() > 0) {
        	info.setPendingIntent(intentList.get(0));
        }
        return info;
    }
}
