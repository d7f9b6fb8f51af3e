/*
 * Mutable holder whose price can be set only inside the class, while every other field can be set
 * from outside.
 */
package com.galrovex.ai.entity

class MealEntity {
    var check = false
    var originalPrice: Double = 0.toDouble()
    var points: Int = 0
    var price: Double = 0.toDouble()
        private set
    var recommend: Int = 0
    var content: String = ""
    var id: String = ""
    var name: String = ""
}
