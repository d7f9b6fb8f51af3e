/*
 * Empty class with no fields; its type is its only information.
 */
package com.galrovex.ai.entity.event

class WorkEvent {
}
