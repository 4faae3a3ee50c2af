/*
 * Parses one record from the given registry into a ParsedEvent. Three FieldFilter matchers are
 * queued in order, and a TokenReader is built from them. The loop then reads indexes until
 * nextIndex returns null, stores the text of each matched field in an EventHandler and skips
 * anything else.
 */
package app.feature;

import java.util.List;

import app.builder.EventHandler;
import app.collections.ArrayLists;
import app.descriptor.FilterList;
import app.format.StringFormatter;
import app.json.Registry;
import app.json.StringMatcher;
import app.model.ChannelTypeEntries;
import app.model.ParsedEvent;
import app.serde.FieldFilter;
import app.serde.FieldKind;
import app.serde.FieldTrait;
import app.serde.TokenReader;

/**
 * Reads a record with the AttributeName, DeliveryMedium and Destination
 * fields; unknown fields are skipped.
 */
public abstract class ParamSetFactory {

  public static final ParsedEvent createParams(Registry registry) {
    EventHandler params = new EventHandler('\0', 25);

    FieldFilter field1 = new FieldFilter(FieldKind.TEXT, 0, ArrayLists.mutableSetOf(new FieldTrait[]{new StringMatcher("AttributeName")}));
    FieldFilter fieldEnum = new FieldFilter(FieldKind.ENUM, 0, ArrayLists.mutableSetOf(new FieldTrait[]{new StringMatcher("DeliveryMedium")}));
    FieldFilter field2 = new FieldFilter(FieldKind.TEXT, 0, ArrayLists.mutableSetOf(new FieldTrait[]{new StringMatcher("Destination")}));

    FilterList parsingQueue = new FilterList(20);
    parsingQueue.add(field1);
    parsingQueue.add(fieldEnum);
    parsingQueue.add(field2);

    TokenReader tokenStream = StringFormatter.tokenize(parsingQueue, registry);

    while (true) {
      Integer currentIndex = tokenStream.nextIndex();

      // Each branch compares against its filter's index. A field that appears twice keeps the
      // later value; a field that never appears keeps whatever the EventHandler constructor set.
      if (currentIndex != null && currentIndex.intValue() == field1.index) {
        String field1Data = tokenStream.readString();
        params.attributeName = field1Data;
      } else if (currentIndex != null && currentIndex.intValue() == fieldEnum.index) {
        String enumString = tokenStream.readString();
        List values = ChannelTypeEntries.entries;
        // The DeliveryMedium text is converted with ChannelTypeKt.fromValue instead of being
        // stored as read.
        params.deliveryMedium = ChannelTypeKt.fromValue(enumString);
      } else if (currentIndex != null && currentIndex.intValue() == field2.index) {
        String typedValue = tokenStream.readString();
        params.destination = typedValue;
      } else if (currentIndex == null) {
        break;
      } else {
        // Any other index is passed to skip before the next nextIndex call.
        tokenStream.skip();
      }
    }

    return new ParsedEvent(params);
  }

}
