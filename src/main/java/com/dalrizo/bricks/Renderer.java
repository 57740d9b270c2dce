package com.dalrizo.bricks;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;

import com.dalrizo.bricks.ModelParser.Model;
import com.dalrizo.bricks.ModelParser.Part;
import com.dalrizo.bricks.ModelParser.Step;
import com.dalrizo.bricks.buffers.VertexBufferObject;
import com.dalrizo.bricks.shaders.ProgramFactory;
import com.dalrizo.bricks.shaders.ProgramType;
import com.dalrizo.bricks.textures.Texture;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Renderer implements GLSurfaceView.Renderer
{
    private Context context;
    private FPSCounter fpsCounter;

	/**
	 *     MVP matrix. This matrix is created by multiplying together the Model, View, and Projection
	 *     matrices in that order.
	 */
	private final float[] mMVMatrix  = new float[16];
	private final float[] mMVPMatrix = new float[16];

	/**
	 *     Store the projection matrix
	 */
	private final float[] mProjectionMatrix = new float[16];

	/**
	 *     Store the view matrix
	 */
	private final float[] mViewMatrix = new float[16];
	
	/**    
	 *     Store the rotation matrix and derived model matrix
	 */
	private       float[] mModelMatrix        = new float[16];
	private final float[] mCurrentRotation    = new float[16];
	private final float[] mTempMatrix         = new float[16];
	     
	/**    
	 *     Store the accumulated rotation.
	 */
	private float[] mAccumulatedRotation;
	
	private boolean                buffersLoaded = false;
	VertexBufferObject               polyVBO;
	VertexBufferObject               lineVBO;
	VertexBufferObject               optLineVBO;
	VertexBufferObject               boxVBO;

	/**
	 * Current dataset.
	 */
	private Model model = null;
	Texture               boxTexture;
	Texture               gridTexture;

	@SuppressWarnings( "ucd" )
	public int getStep()
	{
		return mStep;
	}
	
    @SuppressWarnings( "ucd" )
	public void setStep(int value)
    {
        // Requires a model to be set. Out of range values are ignored and the current step is
        // kept.
        if ((value < 0) || (value >= model.steps.size()))
        {
            return;
        }
        
		mStep = value;
    }
    
    /**
     * Current step to show.
     */
    private int       mStep = 0;
    
    // Camera rotation.
    /**
     * Delta for X rotation.
     */
    public volatile float mDeltaX = 0;
    /**
     * Delta for Y rotation.
     */
    public volatile float mDeltaY = 0;
      
    // Distance from object.
    private final float MIN_DISTANCE = 20;
    private final float MAX_DISTANCE = 125;
    public  float       mDistance    = 80;    
    
    // Near and far planes.
    public float mNear = 10;
    public float mFar  = 300;
	
    private float[] modelLight = new float[] { 10, 10, 10 };
    private float[] partLight  = new float[] {-10,  5, 10 };
	
	/* Handle of the currently used program. */
	private int programHandle;
	
	private int mMVPMatrixHandle;
	private int mMVMatrixHandle;
	
	private int mPositionHandle;
	private int mNormalHandle;
	private int mColorHandle;
	
	private int startHandle;
	private int endHandle;
	private int c1Handle;
	private int c2Handle;
	
	private int viewPortWidth;
	private int viewPortHeight;
	
	/**
	 * Camera parts mode.
	 */
	public boolean partsMode = false;
	
	/**
	 * Part view Y offset.
	 */
	public float partsScrollY = 0;
	
	public Renderer(Context context)
    {
		this.context = context;
		fpsCounter = new FPSCounter();
        
    }

	/**
	 * Move to next step.
	 */
	@SuppressWarnings( "ucd" )
	public void nextStep()
	{
		setStep(getStep() + 1);
	}

   	/**
	 * Are there more steps?
	 */
	@SuppressWarnings( "ucd" )
	public boolean hasNextStep()
	{
		// Requires a model to be set.
		return getStep() < (model.steps.size() - 1);
	}
	
	/**
	 * Are there previous steps?
	 */
	@SuppressWarnings( "ucd" )
	public boolean hasPreviousStep()
	{
		return getStep() > 0;
	}
	
	/**
	 * Move to the previous step.
	 */
	@SuppressWarnings( "ucd" )
	public void previousStep()
	{
		setStep(getStep() - 1);
	}
	
	@SuppressWarnings( "ucd" )
	public float getDistance()
	{
		return mDistance;
	}
	
	@SuppressWarnings( "ucd" )
	public void setDistance(float newDistance)
	{
		// Values outside 20..125 are ignored, not clamped.
		if (newDistance < MIN_DISTANCE)
		{
			return;
		}
		
		if (newDistance > MAX_DISTANCE)
		{
			return;
		}

		mDistance = newDistance;	
	}
	
	/**
	 * Scroll parts.
	 */
	@SuppressWarnings( "ucd" )
	public void scrollParts(float offset)
	{
		// Rows of six parts. With 25 parts, (24 / 6) is 4 in integer division, so there are 5
		// rows. The viewport height in squares is then subtracted: 1080 * 6 / 1920 = 3 for a
		// 1920x1080 view, leaving a limit of 2.
		float scrollLimit = (model.parts.size() - 1) / 6;
		scrollLimit = (int)Math.floor(scrollLimit) + 1;
		
		float viewPortRows;
		
		// The width is 0 until onSurfaceChanged has run.
		if (viewPortWidth == 0)
		{
			viewPortRows = 0;
		}
		else
		{
			viewPortRows = viewPortHeight * 6 / viewPortWidth;
		}
		
		scrollLimit = scrollLimit - viewPortRows;
		
		// A positive offset scrolls back toward row 0. The result stays in 0..scrollLimit, and
		// at 0 when every row fits (scrollLimit below 0), so the lower clamp comes last.
		partsScrollY -= offset;

		if (partsScrollY > scrollLimit)
		{
			partsScrollY = scrollLimit;
		}
		
		if (partsScrollY < 0)
		{
			partsScrollY = 0;
		}
	}
	
	/**
	 * Runs for each new GL context. Program, buffer and texture handles from an earlier context
	 * are no longer valid, so the program cache is cleared and the buffers are built again, and
	 * the view rotation goes back to its starting orientation.
	 */
	@Override
	public void onSurfaceCreated(GL10 glUnused, EGLConfig config) 
	{
		// Set the background clear color to blue.
		GLES20.glClearColor(0.11f, 0.27f, 0.6f, 1);

		// Enable depth testing.
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
		
		// Enable alpha channel.
		GLES20.glEnable(GLES20.GL_BLEND);
		// This blend function expects colors with alpha already multiplied into RGB.
		GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		GLES20.glClearDepthf(1.0f);
		
		// Initialize the accumulated rotation matrix.
		mAccumulatedRotation = new float[] {0.58211946f, -0.29892373f,  0.75616336f,   0f,
											 0.19513838f, -0.8514334f,  -0.48680982f,   0f,
											 0.7893414f,   0.43093756f, -0.4373043f,    0f, 
											 0,            0,           0,              1};
		
		// Clear program cache.
		ProgramFactory.clear();
		buffersLoaded = false;
    }      
   
	/**
	 * Set currently shown model and step.
	 * @param model Dataset to use.
	 * @param step Step to show.
	 */
	public void setModel(Model model, int step)
	{
		this.model = model;
		setStep(step);
	}
	
	private void buildBuffers()
	{
		// Build the data for the OpenGL ES vertex buffers.
		Timer timer = new Timer();

		polyVBO = new VertexBufferObject();
		polyVBO.data(model.polyCoords);
		
		lineVBO = new VertexBufferObject();
		lineVBO.data(model.lineCoords);
		
		optLineVBO = new VertexBufferObject();
		optLineVBO.data(model.optLineCoords);
		
		boxVBO = new VertexBufferObject();
		boxVBO.data(new float[] {
            // X,   Y,   Z,   U,   V
            -1.0f, -1.0f, 1.0f, 0f,  1f,
            1.0f, -1.0f, 1.0f, 1f,  1f,
            1.0f, 1.0f, 1.0f, 1f,  0f,
            -1.0f, -1.0f, 1.0f, 0f,  1f,
            1.0f, 1.0f, 1.0f, 1f,  0f,
            -1.0f, 1.0f, 1.0f, 0f,  0f });

        // Load the texture.
        boxTexture  = new Texture(context, R.drawable.hud);
        gridTexture = new Texture(context, R.drawable.grid);

		timer.end();
		Log.d("BUFFERS", "Buffer built (" + timer + ")");

		buffersLoaded = true;
	}		

	@Override
    public void onDrawFrame(GL10 glUnused) 
	{
		// Redraw background color.
	    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		
	    // Only the cleared background shows until a model is set.
	    if (model == null)
	    {
	    	// There is no model yet, no need for drawing.
	    	return;	    	
	    }

	    // Init vertex and index buffers.
	    if (!buffersLoaded)
	    {
	    	// Write model to buffers.
	    	buildBuffers();
	    	
	    	// Mark them as loaded.
	    	buffersLoaded = true;
	    }
	    
	    drawBackground();
	    
	    if (partsMode)
	    {
	    	drawAllParts();
	    }
	    else
	    {
		    drawModel();
	    	
		    // Clear depth buffer.
	    	GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);

		    drawStepParts();
	    }
	    
	    fpsCounter.logFrame();
    }  
	
	/**
	 * Draw all used parts.
	 */
	public void drawAllParts()
	{
		int i = 0;
		for (Part part : model.parts)
		{

		    // Six squares plus five margins fill 97.5% of the width. For a width of 1080: 1053,
		    // margin 13, square (1053 - 65) / 6 = 164.
		    int squareSize = viewPortWidth * 975 / 1000;
		    int margin = viewPortWidth / 80;

		    squareSize = (squareSize - margin * 5) / 6;
		    
		    // Column is i % 6. With the numbers above, i = 7 gives x = 1 * (13 + 164) + 13 = 190.
		    int rectPosX = ((i % 6) * (1 * margin + squareSize)) + 1 * margin;
		    
		    // Each row moves down one square, and partsScrollY is measured in rows, so scrolling
		    // by 1 lifts the grid by one square.
		    int offset = - Math.round((i / 6) * squareSize) + Math.round(partsScrollY * squareSize);

		    
		    // Viewport y counts from the bottom, so row 0 sits one margin below the top edge.
		    GLES20.glViewport(rectPosX, 
		    		          viewPortHeight - (1 * margin) - squareSize + offset, 
		    		          squareSize,
		    		          squareSize);

		    float sizeMult = part.size * .75f;
		    
		    // A negative near plane keeps geometry behind the eye point inside the orthographic
		    // volume.
		    float near = -300;
		    float far  =  300;

		    // The view spans 0.75 times part.size on each side of the center.
		    Matrix.orthoM(mProjectionMatrix, 0, -sizeMult, sizeMult, -sizeMult, sizeMult, near, far);
		    
		    Matrix.setLookAtM(mViewMatrix, 
		    				  0, 
		    				  0.5f - part.originOffsetX, 
		    				  1.5f + part.originOffsetY - part.originOffsetZ, 
		    				  1.5f, 
		    				  0.0f - part.originOffsetX,
		    				  0.0f + part.originOffsetY - part.originOffsetZ,
		    				  0f, 
		    				  0f, 
		    				  1.0f, 
		    				  0.0f);
		    	
		    // A 180 degree turn about X flips the part's Y and Z.
		    Matrix.setRotateM(mModelMatrix, 0, 180, 1, 0, 0);
		    
		    Matrix.multiplyMM(mMVMatrix, 0, mViewMatrix, 0, mModelMatrix, 0);
		    Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mMVMatrix, 0);
		    part.prepareMatrices(mMVPMatrix, mMVMatrix);

		    prepareTriangles(false, partLight);
		    drawTrianglesPart(part);
		    cleanupTriangles();
		    
		    prepareLines(false);
		    drawLinesPart(part);
		    cleanupLines();
		    	
		    prepareOptionalLines(false);
		    drawOptionalLinesPart(part);
		    cleanupOptionalLines();

		    i++;
		}
	}

    private void drawBackground() 
    {
		// Draw background.
	    GLES20.glViewport(0, 0, viewPortWidth, viewPortHeight);

		float ratio = (float)viewPortWidth / viewPortHeight;		
		Matrix.orthoM(mProjectionMatrix, 0, -ratio, ratio, -1, 1, -1f, 1);
		
		drawBox(gridTexture, 0);
    }
	
    private void drawModel()
    {
		Step step = model.steps.get(mStep);

		GLES20.glViewport(0, 0, viewPortWidth, viewPortHeight);

		// Create a new perspective projection matrix. The height will stay the same while the width will 
		// vary as per aspect ratio.
		float ratio = (float)viewPortWidth / viewPortHeight;		
		Matrix.frustumM(mProjectionMatrix, 0, -ratio, ratio, -1, 1, mNear, mFar);
		
		// Set view matrix from camera distance.
		Matrix.setLookAtM(mViewMatrix, 0, 0.0f, 0.0f, mDistance, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
		
		// Model: start with identity matrix.
		Matrix.setIdentityM(mModelMatrix,   0);
		
		// Create a new current rotation.
		Matrix.setIdentityM(mCurrentRotation, 0);
		float deltaX = mDeltaX;
		float deltaY = mDeltaY;
		Matrix.rotateM(mCurrentRotation, 0, deltaX, 0.0f, 1.0f, 0.0f);
		Matrix.rotateM(mCurrentRotation, 0, deltaY, 1.0f, 0.0f, 0.0f);
		// The deltas are used once and taken off. Input that the UI thread adds meanwhile is
		// applied on the next frame.
		synchronized (this)
		{
			mDeltaX -= deltaX;
			mDeltaY -= deltaY;
		}
		
		// Make a rotation relative to the current one.
		Matrix.multiplyMM(mTempMatrix, 0, mCurrentRotation, 0, mAccumulatedRotation, 0);
		System.arraycopy(mTempMatrix, 0, mAccumulatedRotation, 0, 16);
		
		// Apply the accumulated rotation.
		Matrix.multiplyMM(mTempMatrix, 0, mModelMatrix, 0, mAccumulatedRotation, 0);
		System.arraycopy(mTempMatrix, 0, mModelMatrix, 0, 16);
		
		// Apply model position.
		Matrix.translateM(mModelMatrix, 0, step.offsetX, step.offsetY, step.offsetZ);
		
		// translateM was applied after the rotation, so vertices are shifted by the step offset
		// first and then rotated. The offset therefore sets the point the model turns around.
		Matrix.multiplyMM(mMVMatrix, 0, mViewMatrix, 0, mModelMatrix, 0);
		Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mMVMatrix, 0);
		
		// prev. step
		drawModelElements(
				0, 
				step.polyCoordsOffset, 
				0,
				step.lineOffset,
				0,
				step.optLineOffset,
				false);

		
		// new step
		drawModelElements(
				step.polyCoordsOffset, 
				step.polyCoordsCount, 
				step.lineOffset, 
				step.lineCount,
				step.optLineOffset,
				step.optLineCount,
				mStep != 0);
    }

	/**
	 * Draws one range with the triangle, line and optional line programs in turn. drawModel calls
	 * it twice: first everything before the current step, starting at offset 0, unhighlighted;
	 * then the current step's own range, highlighted unless it is step 0. Triangle offsets and
	 * counts are in floats, line ones in lines.
	 */
	private void drawModelElements(int trianglesOffset, 
								   int trianglesCount,
								   int linesOffset,
								   int linesCount,
								   int optionalLinesOffset,
								   int optionalLinesCount,
								   boolean highlighted)
	{
        prepareTriangles(highlighted, modelLight);
		drawTriangles(trianglesOffset, trianglesCount);
		cleanupTriangles();

		prepareLines(highlighted);
		drawLines(linesOffset, linesCount);
		cleanupLines();
		
		prepareOptionalLines(highlighted);
		drawOptionalLines(optionalLinesOffset, optionalLinesCount);
		cleanupOptionalLines();
	}	
	
	/**
	 * Set part viewport to field->coordinates.
	 */
	private void setPartViewPort(int i)
	{		
	    // Same square size as the drawAllParts grid, but all in one row along the top edge.
	    int squareSize = viewPortWidth * 975 / 1000;
	    int margin = viewPortWidth / 80;

	    squareSize = (squareSize - margin * 5) / 6;
	    
	    int rectPosX = (i * (1 * margin + squareSize)) + 1 * margin;
	    
	    GLES20.glViewport(rectPosX, 
	    		          viewPortHeight - (1 * margin) - squareSize, 
	    		          squareSize,
	    		          squareSize);
	}
	
	private void drawStepParts() 
	{
		int i = 0;
		
		for (Part part : model.steps.get(mStep).parts)
		{
			setPartViewPort(i);
			drawPart(part);
			
			// The tick repeats every 20000 ms, and 20000 * 0.018 = 360, so the box makes one full
			// turn every 20 seconds.
			long animationTick = System.currentTimeMillis() % 20000L;
			float angle = animationTick * 0.018f;
			
			drawBox(boxTexture, angle);
			
			i++;
		}
	}

	/**
	 * Renders one part in the current viewport using its own orthographic camera and the part
	 * light.
	 */
	private void drawPart(Part part)
	{
	    float sizeMult = part.size * .75f;
	    
	    float near = -300;
	    float far  =  300;
	    
	    Matrix.orthoM(mProjectionMatrix, 0, -sizeMult, sizeMult, -sizeMult, sizeMult, near, far);
	    
	    Matrix.setLookAtM(mViewMatrix, 
	    				  0, 
	    				  0.5f - part.originOffsetX, 
	    				  1.5f + part.originOffsetY - part.originOffsetZ, 
	    				  1.5f, 
	    				  0.0f - part.originOffsetX,
	    				  0.0f + part.originOffsetY - part.originOffsetZ,
	    				  0f, 
	    				  0f, 
	    				  1.0f, 
	    				  0.0f);
	    	
	    Matrix.setRotateM(mModelMatrix, 0, 180, 1, 0, 0);
	    
	    Matrix.multiplyMM(mMVMatrix, 0, mViewMatrix, 0, mModelMatrix, 0);
	    Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mMVMatrix, 0);
	    part.prepareMatrices(mMVPMatrix, mMVMatrix);

	    prepareTriangles(false, partLight);
	    drawTrianglesPart(part);
	    cleanupTriangles();
	    
	    prepareLines(false);
	    drawLinesPart(part);
	    cleanupLines();
	    	
	    prepareOptionalLines(false);
	    drawOptionalLinesPart(part);
	    cleanupOptionalLines();
	}
	
	/**
	 * Make a box rotating in 2D.
	 */
	private void drawBox(Texture texture, float rotation)
	{
		// The box quad sits at z = 1, which maps to depth 1.0, the same value the depth buffer is
		// cleared to. GL_LESS would reject it, but LEQUAL lets it pass wherever nothing nearer was
		// drawn. In a part viewport this puts the box behind the part drawn just before it.
		GLES20.glDepthFunc(GLES20.GL_LEQUAL);
		
		// Rotate the box around the Z axis.
		Matrix.setIdentityM(mModelMatrix, 0);
		Matrix.rotateM(mModelMatrix, 0, rotation, 0, 0, 1f);
		
		// Load program.
		programHandle = ProgramFactory.getProgram(context, ProgramType.BOX);
		GLES20.glUseProgram(programHandle);
		
		int rotationHandle = GLES20.glGetUniformLocation(programHandle, "u_ModelMatrix");
		GLES20.glUniformMatrix4fv(rotationHandle, 1, false, mModelMatrix, 0);

	    int mTextureUniformHandle = GLES20.glGetUniformLocation(programHandle, "u_Texture");	    

		// Set the active texture unit to texture unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);      

	    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.getHandle());
	    GLES20.glUniform1i(mTextureUniformHandle, 0);

	    boxVBO.bind();
		
		mPositionHandle = GLES20.glGetAttribLocation(programHandle, "a_Position");
		GLES20.glEnableVertexAttribArray(mPositionHandle );
		GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 4 * 5, 0);
		int mTextureCoordinateHandle = GLES20.glGetAttribLocation(programHandle, "a_TexCoordinate");
	    
		GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);
	    GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 4 * 5, 3 * 4);
	    
	    boxVBO.unbind();
		
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);
		
		GLES20.glDisableVertexAttribArray(mPositionHandle);
		GLES20.glDisableVertexAttribArray(mTextureCoordinateHandle);
		
		// Standard.
		GLES20.glDepthFunc(GLES20.GL_LESS);
	}
	
	private void prepareTriangles(boolean highlighted, float[] lightPosInWorldSpace)
	{
		// Load program.
        programHandle = ProgramFactory.getProgram(context, highlighted ? ProgramType.PIXEL_LIGHTING_HIGHLIGHTED : ProgramType.PIXEL_LIGHTING);
		GLES20.glUseProgram(programHandle);

        // Uniform and attribute handles belong to the program just bound. Each draw method must
        // run after its matching prepare call and before the next prepare.
        mMVPMatrixHandle = GLES20.glGetUniformLocation(programHandle, "u_MVPMatrix");
        mMVMatrixHandle  = GLES20.glGetUniformLocation(programHandle, "u_MVMatrix");

		// Pass in the light position in model space.
		int mLightPosHandle = GLES20.glGetUniformLocation(programHandle, "u_LightPos");
		GLES20.glUniform3fv(mLightPosHandle, 1, lightPosInWorldSpace, 0);	
        
		polyVBO.bind();
		
		// Vertex layout: position (3), normal (3), color (4) floats, 40 bytes per vertex.
		mPositionHandle = GLES20.glGetAttribLocation(programHandle, "a_Position");
		GLES20.glEnableVertexAttribArray(mPositionHandle);
		GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 40, 0);
		
		mNormalHandle = GLES20.glGetAttribLocation(programHandle, "a_Normal");
		GLES20.glEnableVertexAttribArray(mNormalHandle);
		GLES20.glVertexAttribPointer(mNormalHandle, 3, GLES20.GL_FLOAT, false, 40, 12);
		
		mColorHandle = GLES20.glGetAttribLocation(programHandle, "a_Color");
		GLES20.glEnableVertexAttribArray(mColorHandle);
		GLES20.glVertexAttribPointer(mColorHandle, 4, GLES20.GL_FLOAT, false, 40, 24);
		
		// Attribute pointers keep the buffer that was bound when they were set, so unbinding
		// before drawing still draws from polyVBO.
		polyVBO.unbind();
		
        // Move triangles back.
		GLES20.glPolygonOffset(1f, 1f);
		// Filled triangles are pushed back in depth so that edge lines at the same depth draw on
		// top of them without flicker.
		GLES20.glEnable(GLES20.GL_POLYGON_OFFSET_FILL);
	}
	
	private void cleanupTriangles() 
	{
        // Reset move triangles back.
		GLES20.glPolygonOffset(0f, 0f);
		GLES20.glDisable(GLES20.GL_POLYGON_OFFSET_FILL);


		
		GLES20.glDisableVertexAttribArray(mPositionHandle);
		GLES20.glDisableVertexAttribArray(mNormalHandle);
		GLES20.glDisableVertexAttribArray(mColorHandle);
	}
	
	/**
	 * Offset and count are in floats of polyVBO, 10 per vertex. An offset of 300 starts at vertex
	 * 30, and a count should be a multiple of 30 to cover whole triangles.
	 */
	private void drawTriangles(int polyCoordsOffset, int polyCoordsCount) 
	{		
		// Pass in the combined matrix.
		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mMVPMatrix, 0);
		
		// Pass in the modelview matrix.
		GLES20.glUniformMatrix4fv(mMVMatrixHandle, 1, false, mMVMatrix, 0);

		// Coordinates are counted in floats, 10 floats per vertex.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, polyCoordsOffset / 10, polyCoordsCount / 10);	
	}
	
	private void drawTrianglesPart(Part part) 
	{		
		// Pass in the combined matrix.
		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, part.mvpMatrix, 0);
		
		// Pass in the modelview matrix.
		GLES20.glUniformMatrix4fv(mMVMatrixHandle, 1, false, part.mvMatrix, 0);

		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, part.polyCoordsOffset / 10, part.polyCoordsCount / 10);	
	}
	
	private void prepareLines(boolean highlighted)
	{
		// Load program.
        programHandle = ProgramFactory.getProgram(context, highlighted ? ProgramType.LINE_HIGHLIGHTED : ProgramType.LINE);
		GLES20.glUseProgram(programHandle);

        mMVPMatrixHandle = GLES20.glGetUniformLocation(programHandle, "u_MVPMatrix");
        
		lineVBO.bind();
		
		// Vertex layout: position (3), color (4) floats, 28 bytes per vertex.
		mPositionHandle = GLES20.glGetAttribLocation(programHandle, "a_Position");
		GLES20.glEnableVertexAttribArray(mPositionHandle);
		GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 28, 0);
		
		mColorHandle = GLES20.glGetAttribLocation(programHandle, "a_Color");
		GLES20.glEnableVertexAttribArray(mColorHandle);
		GLES20.glVertexAttribPointer(mColorHandle, 4, GLES20.GL_FLOAT, false, 28, 12);
		
		lineVBO.unbind();
	}
	
	private void cleanupLines() 
	{
		GLES20.glDisableVertexAttribArray(mPositionHandle);
		GLES20.glDisableVertexAttribArray(mColorHandle);
	}
	
	/**
	 * Draw lines.
	 * @param lineOffset Offset in lines (two vertices each).
	 * @param lineCount Line count (two vertices each).
	 */
	private void drawLines(int lineOffset, int lineCount) 
	{
		// Pass in the combined matrix.
		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mMVPMatrix, 0);
		
	    // Each line has two vertices, so line 5 starts at vertex 10.
	    GLES20.glDrawArrays(GLES20.GL_LINES, lineOffset * 2, lineCount * 2);	
	}
	
	private void drawLinesPart(Part part) 
	{
		// Pass in the combined matrix.
		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, part.mvpMatrix, 0);
		
	    GLES20.glDrawArrays(GLES20.GL_LINES, 
	    					part.lineOffset * 2, 
	    					part.lineCount * 2);
	}
	
	private void prepareOptionalLines(boolean highlighted)
	{
		// Load program.
        programHandle = ProgramFactory.getProgram(context, ProgramType.OPTIONAL);
		GLES20.glUseProgram(programHandle);

        mMVPMatrixHandle  = GLES20.glGetUniformLocation(programHandle, "u_MVPMatrix");        
		mPositionHandle = GLES20.glGetAttribLocation(programHandle, "a_Position");
		mColorHandle = GLES20.glGetAttribLocation(programHandle, "a_Color");
        
        startHandle = GLES20.glGetAttribLocation(programHandle, "a_Start");
        endHandle   = GLES20.glGetAttribLocation(programHandle, "a_End");
        c1Handle    = GLES20.glGetAttribLocation(programHandle, "a_C1");
        c2Handle    = GLES20.glGetAttribLocation(programHandle, "a_C2");

		optLineVBO.bind();
		
		// Vertex layout: position, start, end, c1, c2 (3 floats each), color (4 floats), 76 bytes per vertex.
		GLES20.glEnableVertexAttribArray(mPositionHandle);
		GLES20.glVertexAttribPointer(mPositionHandle, 
							         3, 
							         GLES20.GL_FLOAT, 
							         false, 
							         76, 
							         0);
		
		GLES20.glEnableVertexAttribArray(startHandle);
		GLES20.glVertexAttribPointer(startHandle, 
							         3, 
							         GLES20.GL_FLOAT, 
							         false, 
							         76, 
							         12);
		
		GLES20.glEnableVertexAttribArray(endHandle);
		GLES20.glVertexAttribPointer(endHandle, 
							         3, 
							         GLES20.GL_FLOAT, 
							         false, 
							         76, 
							         24);
		
		GLES20.glEnableVertexAttribArray(c1Handle);
		GLES20.glVertexAttribPointer(c1Handle, 
							         3, 
							         GLES20.GL_FLOAT, 
							         false, 
							         76, 
							         36);
		
		GLES20.glEnableVertexAttribArray(c2Handle);
		GLES20.glVertexAttribPointer(c2Handle, 
							         3, 
							         GLES20.GL_FLOAT, 
							         false, 
							         76, 
							         48);
		
		GLES20.glEnableVertexAttribArray(mColorHandle);
		GLES20.glVertexAttribPointer(mColorHandle, 
							         4, 
							         GLES20.GL_FLOAT, 
							         false, 
							         76, 
							         60);
		
		optLineVBO.unbind();
	}
	
	private void cleanupOptionalLines() 
	{
		GLES20.glDisableVertexAttribArray(mPositionHandle);
		GLES20.glDisableVertexAttribArray(mColorHandle);
		
		GLES20.glDisableVertexAttribArray(startHandle);
		GLES20.glDisableVertexAttribArray(endHandle);
		GLES20.glDisableVertexAttribArray(c1Handle);
		GLES20.glDisableVertexAttribArray(c2Handle);
	}
	
	private void drawOptionalLines(int lineOffset, int lineCount) 
	{
		// Pass in the combined matrix.
		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mMVPMatrix, 0);
		
	    GLES20.glDrawArrays(GLES20.GL_LINES, lineOffset * 2, lineCount * 2);	
	}
	
	private void drawOptionalLinesPart(Part part) 
	{
		// Pass in the combined matrix.
		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, part.mvpMatrix, 0);
		
	    GLES20.glDrawArrays(GLES20.GL_LINES, 
	    					part.optLineOffset * 2, 
	    					part.optLineCount * 2);
	}
	
    @Override
    public void onSurfaceChanged(GL10 glUnused, int width, int height) 
    {	
        // Set the OpenGL viewport to the same size as the surface.
    	viewPortWidth  = width;
    	// Every viewport and aspect ratio calculation reads these values.
    	viewPortHeight = height;
		GLES20.glViewport(0, 0, width, height);
    }
}
