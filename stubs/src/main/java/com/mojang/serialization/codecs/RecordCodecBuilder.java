// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(String name, Codec<F> codec, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }
	Object encode(O value) { return codec.encode(getter.apply(value)); }
	F decode(Map<?, ?> map) { return codec.decode(map.get(name)); }
	public static final class Instance<O> {
		/**
		 * Only two fields can be grouped in this stub, unlike DataFixerUpper, which accepts up to
		 * sixteen.
		 */
		public <A, B> Group<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new Group<>(a, b); }
	}
	public record Group<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
		public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
			return Codec.of(o -> Map.of(a.name, a.encode(o), b.name, b.encode(o)), m -> constructor.apply(a.decode((Map<?, ?>) m), b.decode((Map<?, ?>) m)));
		}
	}
}
