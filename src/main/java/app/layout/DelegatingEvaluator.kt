/*
 * Measures a node by handing every request to the owner's measurePolicy, passing itself and the
 * evaluator from owner.context's currentEvaluator(). measure prepares with the constraint value
 * and stores the policy's result through setResult. resolveIndex caches each resolved index in
 * indexes. Both context and its current evaluator must be non-null, or the !! throws.
 */
package app.layout

import app.measure.NodeKey
import app.measure.NodeResult
import app.unit.PositionCommand

internal class DelegatingEvaluator(
	val owner: EvaluationContext
) : NodeEvaluator(owner) {
	override fun measure(
		s: Long
	): NodeResult {
		prepareMeasure(s)
		PositionCommand(s)
		owner
			.measurePolicy
			.measure(
				this,
				owner.context!!.currentEvaluator()!!,
				s
			).also { result2: NodeResult ->
				setResult(
					this,
					result2
				)
			}
		// Returns the evaluator itself as the NodeResult; the policy's result is kept only through
		// setResult.
		return this
	}

	override fun resolveIndex(
		key: NodeKey
	): Int = EvalIndex.resolve(
		this,
		key
	).also {
		indexes.put(
			key,
			it
		)
	}

	override fun maxIntrinsicWidth(maxWidth: Int): Int = owner
		.measurePolicy
		.maxIntrinsicWidth(
			this,
			owner.context!!.currentEvaluator()!!,
			maxWidth
		)

	override fun maxIntrinsicHeight(maxWidth: Int): Int = owner
		.measurePolicy
		.maxIntrinsicHeight(
			this,
			owner.context!!.currentEvaluator()!!,
			maxWidth
		)

	override fun minIntrinsicWidth(maxHeight: Int): Int = owner
		.measurePolicy
		.minIntrinsicWidth(
			this,
			owner.context!!.currentEvaluator()!!,
			maxHeight
		)

	override fun minIntrinsicHeight(maxHeight: Int): Int = owner
		.measurePolicy
		.minIntrinsicHeight(
			this,
			owner.context!!.currentEvaluator()!!,
			maxHeight
		)
}
