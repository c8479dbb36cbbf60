package wire.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import schema.FieldTag;
import serialization.MessageEncoder;

/**
 * Each getter carries a distinct FieldTag from 1 to 4. The tags, not method order, number the
 * fields for MessageEncoder.
 */
public final class Envelope {
   private final List<EnvelopeItem> items;
   private final EnvelopeMeta meta;
   private final String name;
   private final EnvelopeType type;

   /**
    * Package-private; instances come from Builder.
    */
   Envelope(EnvelopeType type, List<EnvelopeItem> items, EnvelopeMeta meta, String name) {
      this.type = type;
      this.items = items;
      this.meta = meta;
      this.name = name;
   }

   public static Builder builder() {
      return new Builder();
   }

   private static final Envelope DEFAULT = builder().build();

   @FieldTag(tag = 2)
   public List<EnvelopeItem> getItems() {
      return this.items;
   }

   @FieldTag(tag = 3)
   public EnvelopeMeta getMeta() {
      return this.meta;
   }

   @FieldTag(tag = 4)
   public String getName() {
      return this.name;
   }

   @FieldTag(tag = 1)
   public EnvelopeType getType() {
      return this.type;
   }

   public byte[] encode() {
      return MessageEncoder.encode(this);
   }

   public static final class Builder {
      private List<EnvelopeItem> items;
      private EnvelopeMeta meta;
      private String name;
      private EnvelopeType type;

      /**
       * Defaults are a null type and meta, an empty item list and an empty name.
       */
      Builder() {
         this.type = null;
         this.items = new ArrayList();
         this.meta = null;
         this.name = "";
      }

      public Envelope.Builder addItem(EnvelopeItem item) {
         this.items.add(item);
         return this;
      }

      /**
       * Items are wrapped, not copied. Items added to this builder later also show up in envelopes
       * it has already built.
       */
      public Envelope build() {
         return new Envelope(this.type, Collections.unmodifiableList(this.items), this.meta, this.name);
      }

      public Envelope.Builder setName(String name) {
         this.name = name;
         return this;
      }

      public Envelope.Builder setMeta(EnvelopeMeta meta) {
         this.meta = meta;
         return this;
      }

      public Envelope.Builder setType(EnvelopeType type) {
         this.type = type;
         return this;
      }
   }
}
