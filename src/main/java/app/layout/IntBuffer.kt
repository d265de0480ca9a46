/*
 * Growable int array used as a stack and as a flat list of three-int records, which sort orders in
 * place by quicksort. size counts used slots, and data is replaced when it grows, so a held
 * reference to the old array goes stale.
 */
package app.layout

public class IntBuffer {
	public var data: IntArray

	public var size: Int = 0

	public constructor(initialCapacity: Int = 10) {
		this.data = IntArray(initialCapacity)
	}

	public fun push(
		number: Int
	) {
		// Doubles capacity when full; with initialCapacity 0 the copy stays empty and the write
		// below throws.
		if (this.size >= this.data.size) {
			this.data = this.data.copyOf(this.data.size * 2)
		}
		val index: Int = this.size++
		this.data[index] = number
	}

	public fun pop(): Int {
		// Popping at size 0 makes size -1 and the read throws ArrayIndexOutOfBoundsException.
		this.size--
		return this.data[this.size]
	}

	public fun pushTriple(
		start: Int,
		start2: Int,
		end: Int
	) {
		if (this.size + 3 >= this.data.size) {
			this.data = this.data.copyOf(this.data.size * 2)
		}
		// Stores start+end, start2+end and end, e.g. (2, 5, 10) pushes 12, 15, 10.
		var s: Int = this.size++
		this.data[s] = start + end
		s = this.size++
		this.data[s] = start2 + end
		s = this.size++
		this.data[s] = end
	}

	public fun pushQuad(
		start: Int,
		start2: Int,
		end: Int,
		end2: Int
	) {
		if (this.size + 4 >= this.data.size) {
			this.data = this.data.copyOf(this.data.size * 2)
		}
		var s: Int = this.size++
		this.data[s] = start
		s = this.size++
		this.data[s] = start2
		s = this.size++
		this.data[s] = end
		s = this.size++
		this.data[s] = end2
	}

	// Quicksorts the triples starting at left..right by their first, then their second value.
	public fun sort(
		left: Int,
		right: Int
	) {
		var swap: Int
		var x: Int
		// Lomuto partition with the triple at right as pivot; left and right are start indexes of
		// triples. E.g. firsts 5,3,4 at 0,3,6: x=3 moves 3 to 0, the pivot goes to 3, giving
		// 3,4,5.
		if (left < right) {
			swap = left
			swap -= 3
			x = left
			while (x < right) {
				// Ties on the first value are broken by the second; the third never takes part.
				if (this.data[x] < this.data[right] 
					|| this.data[x] == this.data[right] 
					&& this.data[x + 1] <= this.data[right + 1]
				) {
					swap += 3
					this.swap(
						swap,
						x
					)
				}
				x += 3
			}
			this.swap(
				swap + 3,
				right
			)
			this.sort(
				left,
				swap
			)
			this.sort(
				swap + 6,
				right
			)
		}
	}

	public fun swap(
		a: Int,
		b: Int
	) {
		// Exchanges the whole three-int record starting at a with the one starting at b.
		val swap: Int = this.data[a]
		this.data[a] = this.data[b]
		this.data[b] = swap
		val swapx: Int = this.data[a + 1]
		this.data[a + 1] = this.data[b + 1]
		this.data[b + 1] = swapx
		val swapxx: Int = this.data[a + 2]
		this.data[a + 2] = this.data[b + 2]
		this.data[b + 2] = swapxx
	}

}
