// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.*;
import java.util.*;
import java.util.function.*;

public interface Codec<A> {
	Object encode(A value);
	A decode(Object value);
	static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
		return new Codec<>() { public Object encode(A value) { return encoder.apply(value); } public A decode(Object value) { return decoder.apply(value); } };
	}
	static Codec<Integer> intRange(int min, int max) {
		// Out-of-range input throws here, unlike DataFixerUpper, whose intRange gives an error
		// DataResult.
		return of(n -> n, o -> { int n = (Integer) o; if (n < min || n > max) throw new IllegalArgumentException("Value outside of range: " + n); return n; });
	}
	default Codec<List<A>> listOf() { return of(list -> list.stream().map(this::encode).toList(), o -> ((List<?>) o).stream().map(this::decode).toList()); }
	default Field<A> fieldOf(String name) { return new Field<>(name, this); }
	record Field<A>(String name, Codec<A> codec) { public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(name, codec, getter); } }
}
