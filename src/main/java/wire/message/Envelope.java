/*
 * Immutable message holding a time window, a list of log-source metrics, global metrics and a
 * name. It is assembled through Builder and turned into protobuf bytes by encode, which passes the
 * object to ProtoEncoderDoNotUse.
 */
package wire.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Each getter carries a distinct Protobuf tag from 1 to 4. The tags, not method order, number the
 * fields for ProtoEncoderDoNotUse.
 */
public final class Envelope {
   private final List<LogSourceMetrics> items;
   private final GlobalMetrics meta;
   private final String name;
   private final TimeWindow type;

   /**
    * Package-private, so code outside the package creates instances only through builder().
    */
   Envelope(TimeWindow type, List<LogSourceMetrics> items, GlobalMetrics meta, String name) {
      this.type = type;
      this.items = items;
      this.meta = meta;
      this.name = name;
   }

   public static Builder builder() {
      return new Builder();
   }

   /**
    * An Envelope with every Builder default: null type and meta, an empty item list and an empty
    * name.
    */
   private static final Envelope DEFAULT = builder().build();

   @Protobuf(tag = 2)
   public List<LogSourceMetrics> getItems() {
      return this.items;
   }

   @Protobuf(tag = 3)
   public GlobalMetrics getMeta() {
      return this.meta;
   }

   @Protobuf(tag = 4)
   public String getName() {
      return this.name;
   }

   @Protobuf(tag = 1)
   public TimeWindow getType() {
      return this.type;
   }

   public byte[] encode() {
      return ProtoEncoderDoNotUse.encode(this);
   }

   public static final class Builder {
      private List<LogSourceMetrics> items;
      private GlobalMetrics meta;
      private String name;
      private TimeWindow type;

      Builder() {
         this.type = null;
         this.items = new ArrayList();
         this.meta = null;
         this.name = "";
      }

      public Envelope.Builder addItem(LogSourceMetrics item) {
         this.items.add(item);
         return this;
      }

      public Envelope build() {
         // The list is a read-only view of this builder's list, not a copy, so items added to the
         // builder later also show up in envelopes already built.
         return new Envelope(this.type, Collections.unmodifiableList(this.items), this.meta, this.name);
      }

      public Envelope.Builder setName(String name) {
         this.name = name;
         return this;
      }

      public Envelope.Builder setMeta(GlobalMetrics meta) {
         this.meta = meta;
         return this;
      }

      public Envelope.Builder setType(TimeWindow type) {
         this.type = type;
         return this;
      }
   }
}
