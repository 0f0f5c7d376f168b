/*
 * Three node kinds: step, switcher and sub-step.
 */
package com.briretia.core.bridge.bean

enum class NodeType {
    StepNode,
    SwitcherNode,
    SubStepNode
}
