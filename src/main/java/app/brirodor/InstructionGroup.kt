/*
 * Groups Instruction steps, in list order, under an optional header.
 */
package app.brirodor

data class InstructionGroup(val header: String?, val steps: List<Instruction>)
