/*
 * Keeps a grid of piece numbers in which 0 marks a free cell, and checks whether every piece sits
 * in its home cell.
 */
package com.ralterel.wcgames.models.puzzle;

public class Puzzle {
	private int[][] puzzle;
	private int xSize;
	private int ySize;

	public Puzzle(int xSize, int ySize) {
		puzzle = new int[xSize][ySize];
		this.xSize = xSize;
		this.ySize = ySize;
		for(int i = 0; i < this.xSize; i++) {
			for(int j = 0; j < this.ySize; j++) {
				puzzle[i][j] = 0; //0 significa libre
			}
		}
	}

	/**
	 * Any cell already holding newPiece is cleared before placing it, so each nonzero piece
	 * appears at most once; whatever was in the target cell is overwritten.
	 */
	public void setCell(int xCell, int yCell, int newPiece) {
		for(int x=0; x<xSize; x++) {
			for(int y=0; y<ySize; y++) {
				if(newPiece == puzzle[x][y]) {
					puzzle[x][y] = 0;
				}
			}
		}

		puzzle[xCell][yCell] = newPiece;
	}

	public boolean validatePuzzle() {
		boolean isCompleted = true;

		for(int y=0; y<ySize; y++) {
			for(int x=0; x<xSize; x++) {
				// Home cells are numbered row by row from 1: on a 3 by 3 grid, cell (2, 1) expects
				// 2 + 1*3 + 1 = 6. The bottom-right cell is never checked.
				int validationPiece = x + y * xSize + 1;
				if(validationPiece != puzzle[x][y]) {
					if(x != (xSize - 1) || y != (ySize - 1))
						isCompleted = false; 
				}
			}
			
		}

		return isCompleted;
	}

	public boolean isEmpty(int x, int y) {
		boolean isEmpty = false;

		if(puzzle[x][y] == 0)
			isEmpty = true;

		return isEmpty;
	}

	public int getPieceNumber(int x,int y) {
		return puzzle[x][y];
	}


	public int getxSize() {
		return xSize;
	}


	public int getySize() {
		return ySize;
	}
}
