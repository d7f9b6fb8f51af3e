/*
 * Empty class with no members; instances differ only by type.
 */
package com.galrovex.ai.entity.event

class EmpowerEvent {//授权

}
