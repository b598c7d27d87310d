/*
 * Holds a grid of piece numbers for a differences puzzle, with 0 marking an empty cell, and counts
 * how many expected differences appear among the pressed ones.
 */
package com.ralterel.wcgames.models.differences;

import java.util.ArrayList;

public class Difference {
	private int[][] puzzle;
	private int xSize;
	private int ySize;


	public Difference(int x, int y){
		puzzle = new int[x][y];
		xSize = x;
		ySize = y;

		for (int i = 0; i < xSize; i++){
			for (int j = 0; j < ySize; j++){
				puzzle[i][j] = 0;
			}
		}
	}


	/**
	 * Any cell already holding pieceNumber is cleared first, so after the call a nonzero piece
	 * sits in at most one cell.
	 */
	public void setCell(int x, int y, int pieceNumber){
		for (int i = 0; i < xSize; i++){
			for (int j = 0; j < ySize; j++){
				if (pieceNumber == puzzle[i][j]){
					puzzle[i][j] = 0;
				}
			}
		}
		puzzle[x][y] = pieceNumber;
	}


	public boolean validatePuzzle(ArrayList<Integer> diferencias, ArrayList<Integer> pulsadas, int numDif){
		boolean result = true;
		int aciertos = 0;
		// Every pair is compared, so repeats count more than once: expected [3,5] with pressed
		// [5,5] gives 2 hits.
		for(int i=0;i<diferencias.size();i++){
			for(int j=0;j<pulsadas.size();j++){

				if(diferencias.get(i).equals(pulsadas.get(j))){
					aciertos ++;
				}
			}
		}
		if(aciertos < numDif){
			result = false;
		}
		return result;

	}

	public boolean isEmpty(int x, int y){
		boolean result = false;
		if(puzzle[x][y] == 0){
			result = true;
		}
		return result;
	}

	public int getPieceNumber(int x, int y){
		return puzzle[x][y];
		
	}
	

	public int getxSize() {
		return xSize;
	}

	public int getySize() {
		return ySize;
	}
	
	
	
	
}
