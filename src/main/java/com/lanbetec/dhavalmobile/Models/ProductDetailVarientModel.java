/*
 * Declares an empty model type with no fields or methods of its own.
 */
package com.lanbetec.dhavalmobile.Models;

public class ProductDetailVarientModel {
}
