/*
 * Stand-in for the FAS core client library's common nano messages.
 */
package com.alnovia.auto.fascoreservice.support.protoc;

import com.alnovia.auto.fascoreservice.support.proto.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface JALLATECCommon {

    /** A list of strings: repeated field 1. */
    final class StringMsgList extends MessageNano {
        public String[] value = WireFormatNano.EMPTY_STRING_ARRAY;

        public static StringMsgList parseFrom(byte[] data) throws IOException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new StringMsgList(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (String element : value) {
                output.writeString(1, element);
            }
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            for (String element : value) {
                size += CodedOutputByteBufferNano.computeStringSize(1, element);
            }
            return size;
        }

        @Override
        public StringMsgList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    value = Arrays.copyOf(value, value.length + 1);
                    value[value.length - 1] = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
