/*
 * Maps MediaEffect beans to Mediabean.EffectProto and back, carrying only the effect id and name.
 * toBytes fills a new proto from the bean and serialises it. parse decodes the proto and rebuilds
 * the bean through MediaEffect.Builder. Null or empty bytes and decode errors both give null;
 * fromContent returns null.
 */
package jallatec.xsf.mediacenter.session.adapter;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.jallatec.eas.xsf.mediacenter.IExContent;

import jallatec.xsf.mediacenter.session.MediaEffect;

public final class MediaEffectAdapter extends TypeAdapter<MediaEffect> {

	public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {

	        @SuppressWarnings("unchecked")
	        @Override
	        public <T> TypeAdapter<T> create(Class<T> type) {
	            return type ==  MediaEffect.class ? (TypeAdapter<T>) new  MediaEffectAdapter() : null;
	        }
	    };

	@Override
	public byte[] toBytes(MediaEffect value) {
		jallatec.xsf.mediacenter.session.proto.nano.Mediabean.EffectProto msg = new  jallatec.xsf.mediacenter.session.proto.nano.Mediabean.EffectProto();
        // A null value still produces bytes: the serialised form of an EffectProto left at its
        // default field values.
        if (value != null) {
        	msg.effectId = value.getEffectId();
        	msg.effectName = value.getEffectName();
        }
		return MessageNano.toByteArray(msg);
	}

	@Override
    public MediaEffect fromContent(IExContent content) {
	    return null;
	}

    @Override
    public MediaEffect fromBytes(byte[] bytes) {
        return parse(bytes);
    }
    
    private static MediaEffect parse(byte[] bytes) {
        // Unlike the Controller adapters, missing input yields null rather than an empty effect.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
        	jallatec.xsf.mediacenter.session.proto.nano.Mediabean.EffectProto bean = jallatec.xsf.mediacenter.session.proto.nano.Mediabean.EffectProto.parseFrom(bytes);
            // The Builder receives exactly the two fields that toBytes writes, so a round trip
            // keeps the id and name.
            MediaEffect.Builder builder = new MediaEffect.Builder();
            builder.effectId(bean.effectId);
            builder.effectName(bean.effectName);
            return builder.build();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        return null;
    }

}
