/*
 * Immutable map built from an EntryTable and an entry count. Its lookups first check that keys are
 * MapKey and values are MapValue, and only then delegate to the typed AbstractImmutableMap
 * methods. Arguments of other types get a direct answer: false for the contains checks, null for
 * get, and the caller's default for getOrDefault.
 */
package app.map;

import collection.AbstractImmutableMap;
import collection.EntryTable;

import runtime.MapKey;
import runtime.MapValue;
import runtime.ValueMap;

public final class ImmutableMap extends AbstractImmutableMap implements ValueMap {
   /**
    * Shared empty instance over the empty table with size 0.
    */
   public static final ImmutableMap EMPTY = new ImmutableMap(EntryTable.EMPTY, 0);

   @Override
   public final boolean containsKey(Object key) {
      return key instanceof MapKey?super.containsKey((MapKey)key):false;
   }

   @Override
   public final boolean containsValue(Object value) {
      return !(value instanceof MapValue)?false:super.containsValue((MapValue)value);
   }

   @Override
   public final Object get(Object key) {
      return !(key instanceof MapKey)?null:super.get((MapKey)key);
   }

   @Override
   public final Object getOrDefault(Object key, Object defaultValue) {
      return !(key instanceof MapKey)?defaultValue:super.getOrDefault((MapKey)key, (MapValue)defaultValue);
   }

   public ImmutableMap(EntryTable entries, int size) {
      super(entries, size);
   }
}
