/*
 * Measures the root node held in context by running that node's own policy over its children.
 * measure sets nodeState 3 on every node from nodes() before measuring and stores the result
 * through setResult, returning itself. resolveIndex updates the holder state's tracking flags,
 * refreshes the state, then reads the index from tracker.indexes and caches it. The intrinsic
 * queries go to the policy from node.intrinsics(), run against the EvalContext of
 * rootNode.chain.inner.
 */
package app.layout

import app.intrinsics.IntrinsicsHolder
import app.measure.NodeKey
import app.measure.NodePolicy
import app.measure.NodeResult

internal class ScoreEvaluator(context: EvalContext) : NodeEvaluator(context) {
	override fun resetState() {
		context.node.holder.state!!.reset()
	}

	override fun measure(
		s: Long
	): NodeResult {
		prepareMeasure(s)
		val root: EvalContext = context
		root.node.nodes().forEach {
			it.holder.state!!.nodeState = 3
		}
		val node: EvalNode = root.node
		val result: NodeResult = node.policy.measure(this, node.children(), s)
		setResult(
			this,
			result
		)
		return this
	}

	override fun resolveIndex(
		key: NodeKey
	): Int {
		val holder: NodeHolder = context.node.holder
		val state: EvalState = holder.state!!
		val tracker: EvalReading = state.tracker
		// Flags change only while the state is unlocked: kind 2 sets pending, and also done and
		// running once tracker is ready; any other kind marks tracker dirty.
		if (!state.isLocked) {
			val readIndex: NodeTracker = state.nodeTracker
			if (readIndex.kind == 2) {
				tracker.pending = true
				if (tracker.ready) {
					readIndex.done = true
					readIndex.running = true
				}
			} else {
				tracker.dirty = true
			}
		}
		// busy is true only around refresh(); if refresh throws, it stays true. A null scoreState
		// skips both writes.
		state.node().scoreState?.busy = true
		state.refresh()
		state.node().scoreState?.busy = false
		return (
			tracker.indexes[key] ?: Int.MIN_VALUE
			).also {
			indexes.put(
				key,
				it
			)
		}
	}

	override fun maxIntrinsicWidth(maxWidth: Int): Int {
		val intrinsics: IntrinsicsHolder = context.node.intrinsics()
		val policy: NodePolicy = intrinsics.policy()
		val rootNode: EvalNode = intrinsics.node as EvalNode
		return policy
			.maxIntrinsicWidth(
				rootNode.chain.inner as EvalContext,
				rootNode.children(),
				maxWidth
			)
	}

	override fun maxIntrinsicHeight(maxWidth: Int): Int {
		val intrinsics: IntrinsicsHolder = context.node.intrinsics()
		val policy: NodePolicy = intrinsics.policy()
		val rootNode: EvalNode = intrinsics.node as EvalNode
		return policy
			.maxIntrinsicHeight(
				rootNode.chain.inner as EvalContext,
				rootNode.children(),
				maxWidth
			)
	}

	override fun minIntrinsicWidth(maxHeight: Int): Int {
		val intrinsics: IntrinsicsHolder = context.node.intrinsics()
		val policy: NodePolicy = intrinsics.policy()
		val rootNode: EvalNode = intrinsics.node as EvalNode
		return policy
			.minIntrinsicWidth(
				rootNode.chain.inner as EvalContext,
				rootNode.children(),
				maxHeight
			)
	}

	override fun minIntrinsicHeight(maxHeight: Int): Int {
		val intrinsics: IntrinsicsHolder = context.node.intrinsics()
		val policy: NodePolicy = intrinsics.policy()
		val rootNode: EvalNode = intrinsics.node as EvalNode
		return policy
			.minIntrinsicHeight(
				rootNode.chain.inner as EvalContext,
				rootNode.children(),
				maxHeight
			)
	}
}
