/*
 * Stand-in for the open API's common protobuf messages (com.jallatec.openapi.protobuf): IntMsg, StringMsg and BoolMsg, each one value in field 1, as nano messages
 * on the served protobuf-javanano runtime.
 */
package com.jallatec.openapi.protobuf;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JALLATECCommon {

    final class IntMsg extends MessageNano {
        public int value;

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value != 0) {
                output.writeInt32(1, value);
            }
        }

        @Override
        protected int computeSerializedSize() {
            return value != 0 ? CodedOutputByteBufferNano.computeInt32Size(1, value) : 0;
        }

        @Override
        public IntMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    value = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    final class StringMsg extends MessageNano {
        public String value = "";

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!value.isEmpty()) {
                output.writeString(1, value);
            }
        }

        @Override
        protected int computeSerializedSize() {
            return !value.isEmpty() ? CodedOutputByteBufferNano.computeStringSize(1, value) : 0;
        }

        @Override
        public StringMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    value = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    final class BoolMsg extends MessageNano {
        public boolean value;

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value) {
                output.writeBool(1, true);
            }
        }

        @Override
        protected int computeSerializedSize() {
            return value ? CodedOutputByteBufferNano.computeBoolSize(1, true) : 0;
        }

        @Override
        public BoolMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    value = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
