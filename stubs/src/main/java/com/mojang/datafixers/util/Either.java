// Stand-in for DataFixerUpper's Either.
package com.mojang.datafixers.util;

import java.util.function.Function;

public record Either<L, R>(L left, R right) {
	public static <L, R> Either<L, R> left(L value) { return new Either<>(value, null); }
	public static <L, R> Either<L, R> right(R value) { return new Either<>(null, value); }
	/**
	 * A right holding null maps as left here, unlike DataFixerUpper.
	 */
	public <T> T map(Function<? super L, ? extends T> leftMap, Function<? super R, ? extends T> rightMap) { return right == null ? leftMap.apply(left) : rightMap.apply(right); }
}
